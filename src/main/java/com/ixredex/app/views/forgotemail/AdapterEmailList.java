/*
 * Lists recovered email addresses as one button per entry and reports the tapped address to an
 * EmailSelectListener. The list is kept as the reference the caller passed in, so any later change
 * to it needs the usual RecyclerView notify calls.
 */
package com.ixredex.app.views.forgotemail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

import java.util.List;

/**
 * ItemList Adapter for recovered Email.
 */

public final class AdapterEmailList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> emails;
    EmailSelectListener listener;

    public AdapterEmailList(List<String> emails,EmailSelectListener listener) {
        this.emails = emails;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_email_button, parent, false);
        return new ViewHolderEmailItemList(view);
    }

    @Override
    public final int getItemCount() {
        return emails.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // position indexes emails directly; getItemCount returns the list size, giving one row per
        // entry.
        String email = emails.get(position);
        final ViewHolderEmailItemList viewHolder = (ViewHolderEmailItemList) holder;
        viewHolder.btnEmail.setText(email);
        // Every bind sets a fresh listener that replaces the one left by the holder's previous
        // row. It reports the button's current text, which is the email set just above.
        viewHolder.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onEmailSelected(viewHolder.btnEmail.getText().toString());
            }
        });
    }

    public interface EmailSelectListener{
        void onEmailSelected(String email);
    }

    /**
     * Inner row holder whose btnEmail is filled by ButterKnife when the holder is built.
     */
    public class ViewHolderEmailItemList extends RecyclerView.ViewHolder {
        @BindView(R.id.btnEmail)
        Button btnEmail;

        public ViewHolderEmailItemList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
