/*
 * Confirm/cancel message dialog. The constructor stores the title and message, centers the window
 * and allows dismissal by back or outside touch. onCreate inflates the layout, fills the text and
 * sends both button clicks to onClick. Each button runs its optional callback with the clicked
 * view and then dismisses. A back or outside dismissal runs neither callback.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renviza.soltezo.R;

public class MessageDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    private TextView titleView = null;
    private TextView messageView = null;
    private Button confirmButton = null;
    private Button cancelButton = null;
    private ConfirmCallback confirmCallback;
    private CancelCallback cancelCallback;
    private String title = null;
    private String message = null;

    public MessageDialog(Context context, String title, String message) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        titleView = (TextView) super.findViewById(R.id.titleView);
        messageView = (TextView) super.findViewById(R.id.messageTextView);
        confirmButton = (Button) super.findViewById(R.id.messageConfirmButton);
        cancelButton = (Button) super.findViewById(R.id.messageCancelButton);
    }

    /**
     * 填写文本
     */
    private void fillText() {
        // An empty title or the literal text "null" leaves the layout's title as it is. Such a
        // message instead clears the message view to an empty string.
        if (!TextUtils.isEmpty(title) && !title.equals("null")) titleView.setText(title);
        if (!TextUtils.isEmpty(message) && !message.equals("null")) messageView.setText(message);
        else messageView.setText("");
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 设置确定点击事件回调
     */
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    /**
     * 设置取消点击事件回调
     */
    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.messageCancelButton:
                // Callbacks are read at click time, so they may be set any time before the click.
                // Each runs before dismiss, while the dialog is still showing.
                if (cancelCallback != null) cancelCallback.onCancelClick(v);
                dismiss();
                break;
            case R.id.messageConfirmButton:
                if (confirmCallback != null) confirmCallback.onConfirmClick(v);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        bindViews();
        fillText();
        bindListeners();
    }
}
