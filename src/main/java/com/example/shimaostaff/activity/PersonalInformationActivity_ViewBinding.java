/*
 * Wires PersonalInformationActivity's thirteen bound fields to views found under a root view and
 * clears them again in unbind. The header row and the slogan row are found as plain views, cast
 * into their fields and given click listeners that forward to the activity's onViewClicked. The
 * two view fields keep those rows so unbind can remove the listeners. The one-argument constructor
 * uses the window's decor view as root.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    private PersonalInformationActivity target;

    /**
     * References to the two rows that carry click listeners, kept only so unbind can detach them.
     */
    private View view2131363417;
    private View view2131363418;

    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
        this.target = target;

        target.personinfoIvHead = Utils.findRequiredViewAsType(source, R.id.personinfo_iv_head, "field 'personinfoIvHead'", ImageView.class);
        View view;
        // Looked up as a plain View first because the same view is both cast into the field and
        // given the listener; a missing view fails with a message naming both the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.personinfo_ll_changehead, "field 'personinfoLlChangehead' and method 'onViewClicked'");
        target.personinfoLlChangehead = Utils.castView(view, R.id.personinfo_ll_changehead, "field 'personinfoLlChangehead'", LinearLayout.class);
        view2131363417 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession and
        // passes the rest, with the clicked view, to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personinfoTvAccount = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_account, "field 'personinfoTvAccount'", TextView.class);
        target.personinfoTvName = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_name, "field 'personinfoTvName'", TextView.class);
        target.personinfoTvPhone = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_phone, "field 'personinfoTvPhone'", TextView.class);
        target.personinfoTvSlogan = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_slogan, "field 'personinfoTvSlogan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personinfo_ll_slogan, "field 'personinfoLlSlogan' and method 'onViewClicked'");
        target.personinfoLlSlogan = Utils.castView(view, R.id.personinfo_ll_slogan, "field 'personinfoLlSlogan'", LinearLayout.class);
        view2131363418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personinfoTvStar = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_star, "field 'personinfoTvStar'", TextView.class);
        target.personinfoTvRanking = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_ranking, "field 'personinfoTvRanking'", TextView.class);
        target.personinfoTvObject = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_object, "field 'personinfoTvObject'", TextView.class);
        target.personinfoTvDivide = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_divide, "field 'personinfoTvDivide'", TextView.class);
        target.personinfoTvJob = Utils.findRequiredViewAsType(source, R.id.personinfo_tv_job, "field 'personinfoTvJob'", TextView.class);
        // ivBack is bound here without a listener; the activity sets its click handler itself.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        PersonalInformationActivity target = this.target;
        // Unbinding a second time throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.personinfoIvHead = null;
        target.personinfoLlChangehead = null;
        target.personinfoTvAccount = null;
        target.personinfoTvName = null;
        target.personinfoTvPhone = null;
        target.personinfoTvSlogan = null;
        target.personinfoLlSlogan = null;
        target.personinfoTvStar = null;
        target.personinfoTvRanking = null;
        target.personinfoTvObject = null;
        target.personinfoTvDivide = null;
        target.personinfoTvJob = null;
        target.ivBack = null;

        // Removing the listeners stops the rows from holding listeners that reference the cleared
        // target.
        view2131363417.setOnClickListener(null);
        view2131363417 = null;
        view2131363418.setOnClickListener(null);
        view2131363418 = null;
    }
}
