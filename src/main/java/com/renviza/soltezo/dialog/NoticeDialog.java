/*
 * Shows one stored notice as HTML and marks it read when confirmed. The constructor keeps the
 * notice, the height limit and a NoticeInfoRepository. onCreate inflates the layout, picks the
 * header arrangement from the notice title, loads the contents into the web view and wires the
 * confirm button. Only the confirm button updates the record.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renviza.soltezo.R;
import com.renviza.soltezo.database.NoticeInfoRepository;
import com.renviza.soltezo.widget.MyWebView;
import com.soltezo.greendao.NoticeInfo;

public class NoticeDialog extends Dialog implements View.OnClickListener {

    private NoticeInfo notice;
    private Button titleButton;
    private TextView titleView;
    private Button confirmButton;
    private ImageView iconView;
    private MyWebView contentView;
    private NoticeInfoRepository noticeStore;
    private int maxHeight;

    public NoticeDialog(Context context, NoticeInfo notice, int maxHeight) {
        super(context, R.style.dialog);
        noticeStore = new NoticeInfoRepository(context);
        this.notice = notice;
        this.maxHeight = maxHeight;
    }

    private void bindViews() {
        titleButton = (Button) findViewById(R.id.noticeTitleButton);
        titleView = (TextView) findViewById(R.id.noticeTitleView);
        confirmButton = (Button) findViewById(R.id.noticeConfirmButton);
        iconView = (ImageView) findViewById(R.id.iconView);
        contentView = (MyWebView) findViewById(R.id.contentView);

        contentView.setMaxHeight(maxHeight);
        // A non-empty title goes on the header button, and the icon and inline title are hidden.
        // Otherwise the header gets fixed text, and the icon and inline title view are shown.
        if (null != notice && !TextUtils.isEmpty(notice.getTitle())) {
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            titleButton.setText(notice.getTitle());
        } else {
            titleButton.setText("紧急通知");
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(notice.getTitle());
        }
        // Color 0 is fully transparent, so the dialog background shows through the page.
        contentView.setBackgroundColor(0);
        // The contents are loaded as UTF-8 HTML with no base URL.
        contentView.loadDataWithBaseURL(null, notice.getContents(), "text/html", "utf-8", null);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noticeConfirmButton:
                // 标记为已读
                notice.setReadType(1);
                // readType 1 is written to the same notice object and saved through the repository
                // before the dialog closes.
                noticeStore.update(notice);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        bindViews();
        bindListeners();
    }

}
