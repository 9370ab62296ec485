/*
 * Dialog that shows a string array as a list and keeps the tapped entry. onCreate inflates the
 * layout and binds the views. It then sets the header from type and caps the list height when the
 * rows would be taller than maxHeight. Last it attaches ItemClickListener, which writes
 * selectedItem and dismisses.
 */
package com.renviza.soltezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.renviza.soltezo.R;

public class ListDialog extends Dialog {

    /**
     * Stays empty unless a row is tapped, so a back or outside dismissal yields an empty string.
     */
    public String selectedItem = "";
    private Context context;
    private int type, maxHeight = 600;
    private ListView listView;
    private Button titleButton;
    String[] items;

    public ListDialog(Context context, String[] items, int type) {
        super(context, R.style.dialog);
        this.context = context;
        this.items = items;
        this.type = type;
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.listView);
        titleButton = (Button) findViewById(R.id.listTitleButton);
    }

    private void populateList() {
        int listHeight = 0;
        boolean overMaxHeight = false;
        // Type values other than 1 to 7 keep the header text from the layout.
        switch (type) {
            case 1://出发地
                titleButton.setText("请选择出发地区");
                break;
            case 2://乘车站场
                titleButton.setText("请选择乘车站场");
                break;
            case 3://购买票数
                titleButton.setText("请选择购买票数");
                break;
            case 4://订单状态
                titleButton.setText("请选择订单状态");
                break;
            case 5://订单时间
                titleButton.setText("请选择订单时间");
                break;
            case 6://乘车日期
                titleButton.setText("请选择乘车日期");
                break;
            case 7://证件类型
                titleButton.setText("请选择证件类型");
                break;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.stringlist_row, items);
        // With no items the empty adapter is attached and the height is left alone.
        if (null == adapter || adapter.getCount() <= 0) {
            listView.setAdapter(adapter);
            return;
        }
        // 测量各行高度，超过最大高度时限制列表高度
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, listView);
            // Each row is measured unconstrained. The sum stops early once it passes maxHeight,
            // because the cap is then certain.
            view.measure(0, 0);
            listHeight += view.getMeasuredHeight();
            if (listHeight > maxHeight) {
                overMaxHeight = true;
                break;
            }
        }
        // Dividers sit between rows, so count minus one of them are added. For example, 5 rows of
        // 100 px with 2 px dividers give 508, which is under the default 600, so there is no cap.
        // With 7 such rows the loop breaks at 700 and the list is fixed at 600.
        listHeight = listHeight + listView.getDividerHeight() * (adapter.getCount() - 1);

        if (overMaxHeight || listHeight > maxHeight) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = maxHeight;
            listView.setLayoutParams(params);
        }
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * Has effect only if called before the dialog is first shown, because the height is applied in
     * onCreate.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        bindViews();
        populateList();
        bindListeners();
    }

}
