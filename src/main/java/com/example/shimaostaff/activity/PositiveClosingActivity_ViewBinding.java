/*
 * Connects PositiveClosingActivity to its layout. It fills the activity's two view fields from a
 * source view and routes clicks on the submit view to onViewClicked. unbind reverses this and may
 * run only once.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PositiveClosingActivity_ViewBinding implements Unbinder {
  private PositiveClosingActivity target;

  private View cloesTvTijiaoView;

  public PositiveClosingActivity_ViewBinding(PositiveClosingActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public PositiveClosingActivity_ViewBinding(final PositiveClosingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the quoted text names the field in that error.
    target.closeEtContent = Utils.findRequiredViewAsType(source, R.id.close_et_content, "field 'closeEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cloes_tv_tijiao, "field 'cloesTvTijiao' and method 'onViewClicked'");
    target.cloesTvTijiao = Utils.castView(view, R.id.cloes_tv_tijiao, "field 'cloesTvTijiao'", TextView.class);
    // Kept so unbind can detach the listener later.
    cloesTvTijiaoView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps causes a single
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PositiveClosingActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeEtContent = null;
    target.cloesTvTijiao = null;

    cloesTvTijiaoView.setOnClickListener(null);
    cloesTvTijiaoView = null;
  }
}
