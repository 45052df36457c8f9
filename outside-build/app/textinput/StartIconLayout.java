/*
 * Builds the strip at the start of a TextInputLayout that holds an optional icon followed by
 * optional prefix text. The constructor inflates the icon, creates the prefix view, reads both
 * from the z1_2 attributes, and then adds them in that order. The strip's own visibility follows
 * its children: updateVisibility hides the whole strip when neither child is shown, then calls
 * textInputLayout.o(). Prefix padding is recomputed from the edit text on each measure and on each
 * icon visibility change.
 */
package app.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.z1_2;

import app.typeface.AppearanceUtils;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalin.expense.projectexpensetracker.R;

import textsupport.TextAppearanceSupport;
import tintsupport.TintModes;
import viewsupport.MarginSupport;
import viewsupport.ViewSupport;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {

  public final CheckableImageButton startIconView;
  public View.OnLongClickListener startIconLongClickListener;
  public boolean isSuppressed;
  public final TextInputLayout textInputLayout;
  public final AppCompatTextView prefixTextView;
  public ColorStateList startIconTintList;
  public PorterDuff.Mode startIconTintMode;
  public int startIconSize;
  public ImageView.ScaleType startIconScaleType;
  public CharSequence prefixText;

  public StartIconLayout(TextInputLayout textInputLayout, z1_2 attributes) {
    super(textInputLayout.getContext());

    this.textInputLayout = textInputLayout;

    // Starts hidden; updateVisibility shows it once an icon or prefix text exists.
    setVisibility(View.GONE);
    setOrientation(LinearLayout.HORIZONTAL);
    setLayoutParams(
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.START));

    // Inflated without attaching so it can be set up before addView places it ahead of the prefix.
    startIconView =
        (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);

    StartIconUtils.setupIcon(startIconView);
    prefixTextView = new AppCompatTextView(getContext(), null);

    initStartIconView(attributes);
    initPrefixTextView(attributes);

    addView(startIconView);
    addView(prefixTextView);
  }

  private void initStartIconView(z1_2 attributes) {
    if (AppearanceUtils.isLargeFontScale(getContext())) {
      // No start margin on the icon at large font scales.
      MarginSupport.setMarginStart((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
    }
    // Clears both the click and long-click listeners. At construction startIconLongClickListener
    // is still null, so both setIconClickable calls receive null.
    View.OnLongClickListener longClickListener = startIconLongClickListener;
    startIconView.setOnClickListener(null);
    StartIconUtils.setIconClickable(startIconView, longClickListener);
    startIconLongClickListener = null;
    startIconView.setOnLongClickListener(null);
    StartIconUtils.setIconClickable(startIconView, null);
    // Tint list and mode are read before the drawable because setStartIconDrawable applies them as
    // soon as a non-null drawable is set.
    if (attributes.l(67)) {
      startIconTintList = AppearanceUtils.getColorStateList(
              getContext(),
              attributes,
              67);
    }
    if (attributes.l(68)) {
      startIconTintMode =
          TintModes.parse(
              attributes.h(68, -1),
              null
          );
    }
    if (attributes.l(64)) {
      setStartIconDrawable(attributes.e(64));
      if (attributes.l(63)) {
        CharSequence contentDescription = attributes.k(63);
        // Reference comparison, so only a different object triggers the setter.
        if (startIconView.getContentDescription() != contentDescription) {
          startIconView.setContentDescription(contentDescription);
        }
      }
      startIconView.setCheckable(
          attributes.a(
                  62,
                  true));
    }
    int minSize =
        attributes.d(
            65,
            getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
    // Negative sizes are rejected. Because startIconSize starts at 0, a size of 0 changes nothing,
    // while a size of 48 px sets both minimum width and height to 48.
    if (minSize < 0) {
      throw new IllegalArgumentException("startIconSize cannot be less than 0");
    }
    if (minSize != startIconSize) {
      startIconSize = minSize;
      startIconView.setMinimumWidth(minSize);
      startIconView.setMinimumHeight(minSize);
    }
    if (attributes.l(66)) {
      startIconView.setScaleType(
          startIconScaleType = StartIconUtils.toScaleType(
              attributes.h(66, -1)
          )
      );
    }
  }

  private void initPrefixTextView(z1_2 attributes) {
    // Hidden here; setPrefixText at the end calls updateVisibility, which shows it only for
    // non-empty text.
    prefixTextView.setVisibility(View.GONE);
    prefixTextView.setId(R.id.textinput_prefix_text);
    prefixTextView.setLayoutParams(
        new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    ViewSupport.AccessibilityImpl.setLiveRegion(prefixTextView, 1);
    TextAppearanceSupport.setTextAppearance(
        prefixTextView, attributes.i(58, 0));
    if (attributes.l(59)) {
      prefixTextView.setTextColor(attributes.b(59));
    }
    setPrefixText(attributes.k(57));
  }

  private void setPrefixText(CharSequence prefixText) {
    // Empty text is stored as null, which updateVisibility treats as no prefix, while the view
    // still receives the text as given.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    prefixTextView.setText(prefixText);
    updateVisibility();
  }

  private boolean isIconAvailable() {
    return startIconView.getVisibility() == View.VISIBLE;
  }

  /**
   * A non-null drawable gets the stored tint and shows the icon; null hides the icon and clears
   * its listeners and content description.
   */
  public final void setStartIconDrawable(Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      StartIconUtils.applyIconTint(textInputLayout, startIconView, startIconTintList,
          startIconTintMode);
      setStartIconVisible(true);
      StartIconUtils.updateIconState(textInputLayout, startIconView, startIconTintList);
    } else {
      setStartIconVisible(false);
      View.OnLongClickListener longClickListener = startIconLongClickListener;
      startIconView.setOnClickListener(null);
      StartIconUtils.setIconClickable(startIconView, longClickListener);
      startIconLongClickListener = null;
      startIconView.setOnLongClickListener(null);
      StartIconUtils.setIconClickable(startIconView, null);
      if (startIconView.getContentDescription() != null) {
        startIconView.setContentDescription(null);
      }
    }
  }

  public final void setStartIconVisible(boolean visible) {

    // Does nothing when the state already matches, so padding and parent updates run only on a
    // real change.
    if (isIconAvailable() != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  public final void updatePrefixPadding() {
    // With no edit text yet there is nothing to align to, so padding stays as it is until a later
    // call.
    TextView editText = textInputLayout.k;
    if (editText == null) {
      return;
    }
    // The prefix takes the edit text's start padding only when no icon is shown, for example 16 px
    // without an icon and 0 with one. Top and bottom follow the edit text's compound padding, and
    // the end gap is a fixed dimension.
    int startPadding = isIconAvailable() ? 0 : ViewSupport.PaddingImpl.getPaddingStart(editText);
    ViewSupport.PaddingImpl.setPaddingRelative(prefixTextView,
                             startPadding,
                             editText.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(
                                R.dimen.material_input_text_to_prefix_suffix_padding),
                             editText.getCompoundPaddingBottom());
  }

  public final void updateVisibility() {
    // isSuppressed hides the prefix even when text is set. Example: a prefix that is set and not
    // suppressed, with the icon gone, gives a visible strip with a visible prefix; no prefix and
    // no icon gives GONE.
    boolean prefixTextVisible = prefixText != null && !isSuppressed;

    boolean iconVisible = isIconAvailable();
    setVisibility(!iconVisible && !prefixTextVisible ? View.GONE : View.VISIBLE);
    prefixTextView.setVisibility(prefixTextVisible ? View.VISIBLE : View.GONE);
    textInputLayout.o();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Re-run after each measure so the prefix tracks padding changes on the edit text.
    updatePrefixPadding();
  }
}
