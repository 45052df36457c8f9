/*
 * Drives a password visibility end icon for a text field. It supplies the icon drawable, content
 * description and click listener to the EndIconDelegate base, and masks the attached EditText when
 * its input type is one of the password types. setEditText and onInit both run setUp, and tearDown
 * puts the password mask back on a non-null field.
 */
package app.textinput;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.norvalin.expense.projectexpensetracker.R;

public final class PasswordToggleDelegate extends EndIconDelegate {

  /**
   * Replaced in the constructor by any non-zero icon resource; 0 keeps this default.
   */
  public int endIconDrawableRes = R.drawable.design_password_eye;
  public EditText editText;
  /**
   * The same instance is returned by every getOnIconClickListener call.
   */
  public final CsvClickListener toggleClickListener = new CsvClickListener(0, this);

  public PasswordToggleDelegate(com.google.android.material.textfield.a_2 endLayout, int endIconRes) {
    super(endLayout);
    if (endIconRes != 0) {
      endIconDrawableRes = endIconRes;
    }
  }

  @Override
  public final void onInit() {
    setUp();
  }

  @Override
  public final int getIconContentDescriptionRes() {
    return R.string.password_toggle_content_description;
  }

  @Override
  public final int getIconDrawableRes() {
    return endIconDrawableRes;
  }

  @Override
  public final boolean shouldTearDownEditTextEndIcon() {
    // True when there is no field or its text is currently shown unmasked, false while a
    // PasswordTransformationMethod is applied.
    return !(editText != null &&
            editText.getTransformationMethod() instanceof PasswordTransformationMethod);
  }

  @Override
  public final View.OnClickListener getOnIconClickListener() {
    return toggleClickListener;
  }

  @Override
  public final boolean isIconEnabled() {
    return true;
  }

  @Override
  public final void setEditText(EditText editText) {
    this.editText = editText;
    setUp();
  }

  @Override
  public final void tearDown() {
    if (editText != null) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public final void applyPasswordTransform() {
    if (editText != null) {
      boolean flag = true;
      int inputType = editText.getInputType();
      // Compares the whole input type for equality. For example, 128 keeps flag true and masks the
      // text, while 1 sets flag false and leaves the current transformation as it is.
      if (!(inputType == 16 ||     // number_password
              inputType == 128 ||  // text_password
              inputType == 144 ||  // text_visible_password
              inputType == 224)) { // text_web_password
        flag = false;
      }
      if (flag) {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
    }
  }
}
