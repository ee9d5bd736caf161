/*
 * Shows the saved credit cards in a RecyclerView, with the card stored in preferences listed first
 * and highlighted. The constructor reads the saved card's recordId as the selected id, then copies
 * the incoming cards into its own list with the selected card moved to the front. Each bound row
 * shows a label with the brand and last four digits in bold. A row shows its remove button only
 * while PaymentCardListActivity's static remove mode is on and the row is not the selected card.
 * Row taps and remove taps are forwarded to the OnCardActionListener.
 */
package com.ixredex.app.views.payments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.CreditCard;
import com.ixredex.app.models.network.responsemodels.cards.CardData;
import com.ixredex.app.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class PaymentCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Stays -1 when preferences hold no card; otherwise it is the saved card's recordId, matched
     * against CreditCard.id.
     */
    int selectedCardId = -1;
    /**
     * The adapter's own list, selected card first; it is what the rows and the remove callback
     * index into.
     */
    List<CreditCard> cards;

    private AppPreferences session;

    public interface OnCardActionListener {
        void onSelected(CreditCard selectedCard);

        /**
         * Receives the adapter's list, so whichPosition is an index into that reordered list and
         * not into the caller's original one.
         */
        void onRemoveClicked(int whichPosition, int selectedCardId, List<CreditCard> cards);
    }

    OnCardActionListener listener;

    public PaymentCardAdapter(Context context, List<CreditCard> cards, OnCardActionListener listener) {
        this.context = context;
        this.listener = listener;

        this.cards = new ArrayList<>();
        session = AppPreferences.getInstance(context);

        // The selected id comes from preferences, not from the passed list, so a saved card
        // missing from the list just leaves every row unhighlighted.
        final CardData card = session.getCreditCard();
        if (card != null) {
            selectedCardId = card.recordId;
        }

        // The currently selected card goes first, then the rest in their order.
        for (int i = 0; i < cards.size(); i++) {
            CreditCard data = cards.get(i);
            if (selectedCardId == data.id) {
                this.cards.add(data);
                // This removes the card from the caller's list, so the list the caller passed in
                // loses its selected card. The break ends the loop at once, so the shifted indexes
                // are never walked.
                cards.remove(i);
                break;
            }
        }

        // Example: incoming ids [7, 3, 9] with selected id 3 give [3, 7, 9]. If no id matches, the
        // order stays unchanged.
        for (int i = 0; i < cards.size(); i++) {
            CreditCard data = cards.get(i);
            this.cards.add(data);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_list_credit_card, viewGroup, false);
        return new ViewHolderCreditCardList(view);
    }

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderCreditCardList h = (ViewHolderCreditCardList) holder;

        final CreditCard card = cards.get(position);

        // removeMode is a static field of PaymentCardListActivity, read again on every bind, so
        // notifyDataSetChanged is enough to show or hide the remove buttons.
        if (PaymentCardListActivity.removeMode && cards.get(position).id != selectedCardId) {
            h.relLayRemove.setVisibility(View.VISIBLE);
        } else {
            h.relLayRemove.setVisibility(View.GONE);
        }

        // Example: brand "visa" and last4 "4242" give "VISA ending in 4242".
        SpannableStringBuilder cardDetail = new SpannableStringBuilder(card.brand.toUpperCase() + " ending in " + card.last4);

        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
        StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);

        // Bolds the brand and its trailing space. For "visa" that is offsets 0 to 5 ("VISA ").
        cardDetail.setSpan(boldSpan1, 0, (card.brand + " ").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Starts after "visa ending in " (offset 15) and runs to the end, so only "4242" is bold.
        // Both offsets use the brand's length before it is upper-cased.
        cardDetail.setSpan(boldSpan2, (card.brand + " ending in ").length(), cardDetail.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        h.tvCard.setText(cardDetail);

        // Every property set in this branch is reset in the else branch, because recycled holders
        // keep whatever the last bind set.
        if (selectedCardId == card.id) {
            h.relLayItemListCard.setBackgroundColor(Color
                    .parseColor("#DEF6F9"));
            h.ivCardIcon.setImageResource(R.drawable.ic_credit_card_blue);
            h.tvCard
                    .setTextColor(context.getResources().getColor(
                            R.color.color_interaction_blue));
            h.ivChecked.setVisibility(View.VISIBLE);
        } else {
            h.relLayItemListCard.setBackgroundColor(Color.parseColor("#FFFFFF"));
            h.ivCardIcon
                    .setImageResource(R.drawable.ic_credit_card_grey);
            h.tvCard.setTextColor(context.getResources().getColor(
                    R.color.color_primary_text));
            h.ivChecked.setVisibility(View.GONE);
        }

        // The click handler captures the card from this bind; a later bind of the same holder
        // replaces the handler.
        h.relLayItemListCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(card);
            }
        });

        h.relLayRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time, passed with the adapter's list so the
                // activity reads the same card the row shows.
                listener.onRemoveClicked(position, selectedCardId, cards);
            }
        });
    }
}
