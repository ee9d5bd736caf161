/*
 * Rewrites the phone field in place according to its current length, adding the "+1 " prefix,
 * parentheses and dash as digits are typed and removing them as text is deleted. The checks run in
 * order on the text as each earlier step left it.
 */
package com.ixredex.app.utils;

import android.widget.EditText;

public final class PhoneInputFormatter {

    // Formats a US phone number as "+1 (123) 456-7890" while it is being typed.
    public static void formatPhoneInput(EditText editTextView) {
        // The first digit typed, such as "5", becomes "+1 5", with the cursor moved to the end.
        if(editTextView.getText().toString().length() == 1) {
            String value = "+1 " + editTextView.getText().toString();
            editTextView.setText(value);
            editTextView.setSelection(value.length());
        }
        // Deleting back to the bare "+1 " prefix empties the field.
        if(editTextView.getText().toString().length() == 3 && editTextView.getText().toString().contains("+1 ")){
            editTextView.setText("");
            editTextView.setSelection(0);
        }
        // "+1 5551" becomes "+1 (555) 1", wrapping the three digits after the prefix in
        // parentheses.
        if(editTextView.getText().toString().length() == 7) {
            String value = editTextView.getText().toString();
            String formatted = value.substring(0, 3) + "(" + value.substring(3, 6) + ") " + value.substring(6);
            editTextView.setText(formatted);
            editTextView.setSelection(formatted.length());
        }
        // Reached by deleting back to "+1 (555) "; the parentheses and trailing space are dropped,
        // which leaves "+1 555".
        if(editTextView.getText().toString().length() == 9) {
            String value = editTextView.getText().toString().replace(")","");
            value = value.replace("(","");
            value = value.trim();
            editTextView.setText(value.trim());
            editTextView.setSelection(value.length());
        }
        // Typing to "+1 (555) 12345" gives "+1 (555) 123-45"; deleting from that gives "+1 (555)
        // 123-4", whose dash is removed instead.
        if(editTextView.getText().length() == 14) {
            String value = editTextView.getText().toString().trim();
            if(value.contains("-")){
                value = value.replace("-","").trim();
                editTextView.setText(value.trim());
                editTextView.setSelection(value.length());
                return;
            }
            String formatted = value.substring(0, 12) + "-" + value.substring(12);
            editTextView.setText(formatted);
            editTextView.setSelection(formatted.length());
        }
    }
}
