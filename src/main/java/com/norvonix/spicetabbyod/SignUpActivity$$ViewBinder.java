/*
 * Copies views from the sign-up layout into the SignUpActivity fields marked with @Bind, and
 * clears them again. bind looks up each view by its resource id in source, and findRequiredView
 * fails on any id that is absent. castView then casts the view to the field's declared type. The
 * quoted field name only appears in error text. unbind nulls the same eight fields, so the
 * activity no longer holds the views.
 */
package com.norvonix.spicetabbyod;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lamudi.phonefield.PhoneEditText;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T>  {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each id is found and cast before the next. A missing or
    // wrongly typed view stops binding at that field, and the later lines never run.
    View view;
    view = finder.findRequiredView(source, R.id.input_firstName, "field '_firstNameText'");
    target._firstNameText = finder.castView(view, R.id.input_firstName, "field '_firstNameText'");
    view = finder.findRequiredView(source, R.id.input_lastName, "field '_lastNameText'");
    target._lastNameText = finder.castView(view, R.id.input_lastName, "field '_lastNameText'");
    view = finder.findRequiredView(source, R.id.input_email, "field '_emailText'");
    target._emailText = finder.castView(view, R.id.input_email, "field '_emailText'");
    view = finder.findRequiredView(source, R.id.phoneNumberET, "field 'phoneNumberET'");
    target.phoneNumberET = finder.castView(view, R.id.phoneNumberET, "field 'phoneNumberET'");
    view = finder.findRequiredView(source, R.id.et_signUpPassword, "field '_etSignUpPassword'");
    target._etSignUpPassword = finder.castView(view, R.id.et_signUpPassword, "field '_etSignUpPassword'");
    view = finder.findRequiredView(source, R.id.et_signUpConfirmedPassword, "field '_etSignUpConfirmPassword'");
    target._etSignUpConfirmPassword = finder.castView(view, R.id.et_signUpConfirmedPassword, "field '_etSignUpConfirmPassword'");
    view = finder.findRequiredView(source, R.id.btn_signup, "field '_signupButton'");
    target._signupButton = finder.castView(view, R.id.btn_signup, "field '_signupButton'");
    view = finder.findRequiredView(source, R.id.link_login, "field '_loginLink'");
    target._loginLink = finder.castView(view, R.id.link_login, "field '_loginLink'");
  }

  /**
   * This must list the same fields that bind sets; a field added to bind but not here keeps its
   * view after unbind.
   */
  @Override public void unbind(T target) {
    target._firstNameText = null;
    target._lastNameText = null;
    target._emailText = null;
    target.phoneNumberET = null;
    target._etSignUpPassword = null;
    target._etSignUpConfirmPassword = null;
    target._signupButton = null;
    target._loginLink = null;
  }
}
