// Stand-in for the Stripe Android SDK's Card model: a card's details with their number (Luhn), expiry and CVC checks.
package com.stripe.android.model;

import java.util.Calendar;

public class Card {
    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DISCOVER = "Discover";
    public static final String JCB = "JCB";
    public static final String DINERS_CLUB = "Diners Club";
    public static final String VISA = "Visa";
    public static final String MASTERCARD = "MasterCard";
    public static final String UNIONPAY = "UnionPay";
    public static final String UNKNOWN = "Unknown";

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? null : number.trim().replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc == null ? null : cvc.trim();
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getCVC() {
        return cvc;
    }

    public String getLast4() {
        if (number == null || number.length() < 4) {
            return null;
        }
        return number.substring(number.length() - 4);
    }

    /** The network, from the number's leading digits. */
    public String getBrand() {
        if (number == null || number.isEmpty()) {
            return UNKNOWN;
        }
        if (startsWithIn(34, 34, 2) || startsWithIn(37, 37, 2)) {
            return AMERICAN_EXPRESS;
        }
        if (startsWithIn(6011, 6011, 4) || startsWithIn(644, 649, 3) || startsWithIn(65, 65, 2)) {
            return DISCOVER;
        }
        if (startsWithIn(3528, 3589, 4)) {
            return JCB;
        }
        if (startsWithIn(300, 305, 3) || startsWithIn(309, 309, 3) || startsWithIn(36, 36, 2)
                || startsWithIn(38, 39, 2)) {
            return DINERS_CLUB;
        }
        if (startsWithIn(4, 4, 1)) {
            return VISA;
        }
        if (startsWithIn(51, 55, 2) || startsWithIn(2221, 2720, 4)) {
            return MASTERCARD;
        }
        if (startsWithIn(62, 62, 2)) {
            return UNIONPAY;
        }
        return UNKNOWN;
    }

    public boolean validateCard() {
        return validateNumber() && validateExpiryDate() && (cvc == null || validateCVC());
    }

    /** Digits only, the length of its brand, and a valid Luhn check digit. */
    public boolean validateNumber() {
        if (number == null || !number.matches("\\d+")) {
            return false;
        }
        String brand = getBrand();
        int length = number.length();
        boolean lengthOk;
        if (AMERICAN_EXPRESS.equals(brand)) {
            lengthOk = length == 15;
        } else if (DINERS_CLUB.equals(brand)) {
            lengthOk = length == 14;
        } else if (UNKNOWN.equals(brand)) {
            lengthOk = false;
        } else {
            lengthOk = length == 16;
        }
        return lengthOk && luhn(number);
    }

    public boolean validateExpMonth() {
        return expMonth != null && expMonth >= 1 && expMonth <= 12;
    }

    /**
     * A two-digit year such as 30 fails here because it is compared with the full four-digit year,
     * whereas Stripe's Card reads such a year as falling in the current century.
     */
    public boolean validateExpYear() {
        return expYear != null && expYear >= Calendar.getInstance().get(Calendar.YEAR);
    }

    /** A valid month of this year or a later one; this month still counts. */
    public boolean validateExpiryDate() {
        if (!validateExpMonth() || !validateExpYear()) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        return expYear > now.get(Calendar.YEAR) || expMonth >= now.get(Calendar.MONTH) + 1;
    }

    /** Digits only: four for American Express, three for the other brands, three or four when the brand is unknown. */
    public boolean validateCVC() {
        if (cvc == null || !cvc.matches("\\d+")) {
            return false;
        }
        String brand = getBrand();
        if (AMERICAN_EXPRESS.equals(brand)) {
            return cvc.length() == 4;
        }
        if (UNKNOWN.equals(brand)) {
            return cvc.length() == 3 || cvc.length() == 4;
        }
        return cvc.length() == 3;
    }

    private boolean startsWithIn(int low, int high, int digits) {
        if (number.length() < digits || !number.substring(0, digits).matches("\\d+")) {
            return false;
        }
        int prefix = Integer.parseInt(number.substring(0, digits));
        return prefix >= low && prefix <= high;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
