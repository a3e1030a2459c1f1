/*
 * One instruction row in a polling check. It shows the instruction's name and content plus two
 * tappable choices, pass and no pass. A tap stores the result in the shared InstructionDtoBean
 * through setItemResult, keyed by the row's instruction id, then repaints the icons and text
 * colours to match. The initial look is read back from that same bean, so a rebuilt row shows
 * whatever was recorded before.
 */
package com.example.shimaostaff.ProjectPolling;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;

public class PollingDeviceSourceView extends LinearLayout {

    private boolean readonly =false;
    /**
     * This field is public and read on every tap, so a caller can lock the row by setting it
     * false, or unlock it again, after construction.
     */
    public boolean closeBluetooth = true;
    /**
     * Holds the results. This row only reads and writes the entry under instructionListBean's
     * instruction id.
     */
    PollingDetailsBean.InstructionDtoBean pollingSource = null;
    PollingDetailsBean.InstructionListBean instructionListBean = null;
    Context mContext;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.pass_parent)
    LinearLayout llPassParent;
    @BindView(R.id.pass_icon)
    ImageView ivPass;
    @BindView(R.id.pass)
    TextView tvPass;
    @BindView(R.id.nopass_parent)
    LinearLayout llNoPassParent;
    @BindView(R.id.nopass_icon)
    ImageView ivNoPass;
    @BindView(R.id.nopass)
    TextView tvNoPass;
    @BindView(R.id.content)
    TextView tvContent;
    private int status;

    public PollingDeviceSourceView(Context context,
                                   PollingDetailsBean.InstructionDtoBean pollingSource,
                                   PollingDetailsBean.InstructionListBean sourceBean,
                                   boolean readonly,
                                   int status) {
        super(context);

        mContext = context;
        this.pollingSource = pollingSource;
        this.instructionListBean = sourceBean;
        this.readonly = readonly;
        this.status = status;
        LayoutInflater.from(context).inflate(R.layout.item_polling_source, this,true);
        // Binding must come after the inflate call, because the bound views live in the inflated
        // layout. updatePassFlag below needs them.
        ButterKnife.bind(this);
        // -1 means "read the stored result", so an item answered earlier opens already
        // highlighted.
        updatePassFlag(-1);
        tvName.setText(this.instructionListBean.getName());
        tvContent.setText(this.instructionListBean.getInstructionContent());


        llPassParent.setOnClickListener((click)-> {

            // readonly and status here are the constructor arguments captured when the row was
            // built, while closeBluetooth is the field as it stands at tap time. A status of 4
            // also blocks any change.
            if (readonly ||  !closeBluetooth || status == 4) return;

            // 1 is stored for pass and 0 for no pass. updatePassFlag reads these same numbers.
            pollingSource.setItemResult(instructionListBean.getInstructionId(),1);
            updatePassFlag(1);

        });
        llNoPassParent.setOnClickListener((click)-> {

            if (readonly|| !closeBluetooth || status == 4) return;
            pollingSource.setItemResult(instructionListBean.getInstructionId(),0);
            updatePassFlag(0);

        });
    }

    /**
     * First resets both choices to the unselected icons and the #9DA3B4 text, then highlights at
     * most one. Result 1 marks pass, 0 marks no pass, and any other value leaves both unselected.
     * Example: with argument -1 and a stored result of 1, the pass icon ends selected with #43B100
     * text.
     */
    private void updatePassFlag(int result) {
        ivPass.setImageResource(R.drawable.polling_to_pass);
        ivNoPass.setImageResource(R.drawable.polling_to_nopass);

        tvPass.setTextColor(Color.parseColor("#9DA3B4"));
        tvNoPass.setTextColor(Color.parseColor("#9DA3B4"));

        if (result == -1) {
           result = pollingSource.getItemResult(instructionListBean.getInstructionId());
        }
        if (result == 1) {
            ivPass.setImageResource(R.drawable.polling_pass);
            tvPass.setTextColor(Color.parseColor("#43B100"));

        }
        if (result == 0) {
            ivNoPass.setImageResource(R.drawable.polling_nopass);
            tvNoPass.setTextColor(Color.parseColor("#F2000C"));

        }
    }
}
