/*
 * Shows the license catalog as an expandable list: each group is one library's name, and its
 * single child is that library's license text. The entries are loaded once from LicenseCatalog
 * when the adapter is built. The group and child view methods inflate a row layout only when no
 * recycled view is passed in. They then wrap the row in a fresh view holder and set its text from
 * getGroup or getChild.
 */
package com.ixredex.app.views.legalstuff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.LicenseCatalog;

import java.util.ArrayList;

public final class LibraryLicenseAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Assigned only in the constructor, so positions into it stay fixed for the adapter's
     * lifetime, which the ids from getGroupId depend on.
     */
    private ArrayList<LicenseCatalog.LicenseEntry> licenses;

    public LibraryLicenseAdapter(Context context) {
        this.context = context;
        licenses = (new LicenseCatalog(context)).loadLicenses();
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because every group has exactly one child, the license text.
        return licenses.get(groupPosition).license;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Every child gets id 0; with one child per group, the group id alone tells children
        // apart.
        return 0;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Fixed at one so each library expands to show just its license text.
        return 1;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;

        if(view == null) {
            // Inflated only when the list has no recycled row to hand back.
            view =  ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_library, null);
        }

        // A new holder is built on every call, recycled row or not, because the row view keeps no
        // tag; ButterKnife looks up tvLicense again each time.
        ViewHolderLibraryLicense holder = new ViewHolderLibraryLicense(view);

        String license = (String) getChild(groupPosition, childPosition);
        holder.tvLicense.setText(license);

        return view;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return licenses.get(groupPosition).name;
    }

    @Override
    public final int getGroupCount() {
        return licenses.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // The position doubles as the id, which stays stable only because licenses is not changed
        // after construction.
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;

        if(view == null) {
            view =  ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_library_group, null);
        }

        ViewHolderLibraryName holder = new ViewHolderLibraryName(view);

        String title = (String) getGroup(groupPosition);
        holder.tvLibraryName.setText(title);

        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so the license text is display-only.
        return false;
    }
}
