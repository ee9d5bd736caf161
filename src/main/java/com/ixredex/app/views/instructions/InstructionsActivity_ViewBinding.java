/*
 * Connects the driver-note screen's layout views to the activity's bound fields and clears them
 * again. The constructor finds each required view by id and casts it to the field's type; unbind
 * nulls every field and refuses to run twice.
 */
package com.ixredex.app.views.instructions;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

/**
 * Binds the driver-note screen's views to the activity's fields.
 */
public class InstructionsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the repeated-unbind check tests.
   */
  private InstructionsActivity target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, naming the
   * field in the message.
   */
  public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
    this.target = target;

    target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
    target.etInstructions = Utils.findRequiredViewAsType(source, R.id.etInstructions, "field 'etInstructions'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.pbInstructions = Utils.findRequiredViewAsType(source, R.id.pbInstructions, "field 'pbInstructions'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InstructionsActivity target = this.target;
    // Throwing here makes a double unbind visible instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayBack = null;
    target.etInstructions = null;
    target.btnSave = null;
    target.pbInstructions = null;
  }
}
