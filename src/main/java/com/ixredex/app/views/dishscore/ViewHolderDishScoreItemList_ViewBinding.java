/*
 * Looks up the row's name, image and two thumb views by id, stores them in the holder, and nulls
 * them again on unbind. Each lookup is required, so a row layout missing one of these ids, or
 * using a different view type, fails when the holder is created. unbind clears target first, so a
 * second call throws instead of nulling the fields twice.
 */
package com.ixredex.app.views.dishscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderDishScoreItemList_ViewBinding implements Unbinder {
    private ViewHolderDishScoreItemList target;

    public ViewHolderDishScoreItemList_ViewBinding(ViewHolderDishScoreItemList target, View source) {
        this.target = target;

        target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'ivItemImage'", ImageView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.ivThumbsDown = Utils.findRequiredViewAsType(source, R.id.ivThumbsDown, "field 'ivThumbsDown'", ImageView.class);
        target.ivThumbsUp = Utils.findRequiredViewAsType(source, R.id.ivThumbsUp, "field 'ivThumbsUp'", ImageView.class);
    }

    @Override
    public void unbind() {
        ViewHolderDishScoreItemList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemImage = null;
        target.tvItemName = null;
        target.ivThumbsDown = null;
        target.ivThumbsUp = null;
    }
}
