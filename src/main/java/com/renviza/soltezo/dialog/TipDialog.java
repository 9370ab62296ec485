/*
 * Single-button notice dialog whose title and message are chosen by a type code. onCreate inflates
 * the layout, finds the views and wires the confirm button. Only then does it call bindContent,
 * which needs the views in place. Clicking confirm sets confirmed and dismisses.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renviza.soltezo.R;

public class TipDialog extends Dialog implements View.OnClickListener {

    /**
     * Static, so every TipDialog shares it, and nothing in this class sets it back to false.
     */
    public static boolean confirmed = false;
    private TextView messageView;
    private Button confirmButton;
    private Button titleButton;
    private int type;

    public TipDialog(Context context, int type) {
        super(context, R.style.dialog);
        this.type = type;
    }

    private void bindContent() {
        // Types other than 1 to 3 keep the text from the layout.
        switch (type) {
            case 1:
                titleButton.setText("温馨提示");
                messageView.setText("手机购票试运行期间，如有疑问，请拨打023-12345678联系。");
                break;
            case 2:
                titleButton.setText("投诉建议");
                messageView.setText("您反馈的信息我们已收到，我们将尽快为您处理");
                break;
            case 3:
                // 强制更新：不可取消
                titleButton.setText("重要提示");
                messageView.setText("请更新最新版本，该版本暂停使用");
                // Back and outside touches are turned off, so only the confirm button closes this
                // type.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:
                confirmed = true;
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        confirmButton = (Button) findViewById(R.id.confirmButton);
        titleButton = (Button) findViewById(R.id.titleButton);
        messageView = (TextView) findViewById(R.id.messageView);

        confirmButton.setOnClickListener(this);
        bindContent();
    }
}
