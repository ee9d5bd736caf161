package com.ixredex.app.views.singleorder.activeorder;

/**
 * The order tracking steps, shared by the active order screen and its tracking tab.
 */
public interface ActiveOrderStatusView {

    final class OrderStep {
        /**
         * Steps run from 1 to 5, with no step zero.
         */
        public static final int STEP_ONE = 1;
        public static final int STEP_TWO = 2;
        public static final int STEP_THREE = 3;
        public static final int STEP_FOUR = 4;
        public static final int STEP_FIVE = 5;

        /**
         * The named states are aliases of the steps. CANCELED is 5, after COMPLETED, so a check
         * like "step >= COMPLETED" also matches canceled orders.
         */
        public static final int RECEIVED = STEP_ONE;
        public static final int EN_ROUTE = STEP_TWO;
        public static final int ARRIVED = STEP_THREE;
        public static final int COMPLETED = STEP_FOUR;
        public static final int CANCELED = STEP_FIVE;

        /**
         * A private constructor, so the class only holds constants.
         */
        private OrderStep() { }
    }
}
