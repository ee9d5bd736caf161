/*
 * Holds the library-name TextView of one group row, bound by ButterKnife from the given row view
 * in the constructor.
 */
package com.ixredex.app.views.legalstuff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ViewHolderLibraryName extends RecyclerView.ViewHolder {

    @BindView(R.id.tvLibraryName)
    TextView tvLibraryName;

    public ViewHolderLibraryName(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
