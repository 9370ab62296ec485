/*
 * Lets the user choose or add passengers for a ticket purchase, then submit the order and follow
 * its payment. Extras from the launching intent set the full, half and free counts, the price, the
 * stations and the real-name flag. onCreate runs initData, bindViews, initCounts and bindListeners
 * in that order, because the views must exist before the counts are written and the listeners are
 * attached. The static passengers map holds the selection, and confirm checks it against the
 * counts before starting submitOrderRunnable on workerThread. Each new workerThread first
 * interrupts any live one. Payment results arrive in onActivityResult, which either messages
 * payHandler or reruns confirmOrderRunnable.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.remote.ContactService;
import com.renviza.soltezo.remote.LockService;
import com.renviza.soltezo.remote.SystemApi;
import com.renviza.soltezo.remote.TicketOperations;
import com.renviza.soltezo.remote.TicketOrderService;
import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.soltezo.dialog.MessageDialog;
import com.renviza.soltezo.model.ContactInfo;
import com.renviza.soltezo.util.CertNoValidator;
import com.renviza.util.BaseActivity;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.renviza.util.PhoneValidator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class ContactActivity extends BaseActivity implements OnClickListener {

	Button certTypeButton;
	int fullCount;
	int halfCount;
	int freeCount;
	float extraFare;
	float ticketPrice;
	String startName;
	String endName;
	/**
	 * These fields are static, so they are shared by every instance of the activity rather than
	 * held per screen.
	 */
	public static float ticketRate = 0f;
	public static float ticketDiscount = 0f;
	/**
	 * initData replaces this with an empty map each time the activity is created, so a new screen
	 * starts with no passengers chosen.
	 */
	public static HashMap<String, ContactInfo> passengers;

	int payStatus;
	ContactInfo contactInfo;
	ProgressDialog addingDialog;
	ProgressDialog progressDialog;

	String orderNo = "";
	String payInfo = "";
	String payResultText = "";
	String payMessage = "";
	String transId = "";
	private String passengerName;
	private String certType;
	private String certNo;
	private String mobile;

	com.renviza.soltezo.adapter.ContactAdapter adapter;

	private LinearLayout bottomLayout;
	private LinearLayout topLayout;
	private LinearLayout formLayout;
	private TextView contactLabel;

	private TextView countText;
	TextView nameText;
	TextView certNoText;
	TextView mobileText;
	Button confirmButton;
	Button deleteButton;
	ListView listView;

	private Button switchToListButton;
	private Button cancelButton;
	private Button saveButton;

	/**
	 * When this is 0, onWindowFocusChanged leaves for MyTicketActivity once payDialog has closed.
	 * onPause resets it to -1, so a pause always cancels that redirect.
	 */
	int focusState = -1;
	int isRealName;
	/**
	 * When true, onRestart sends the user to MyTicketActivity instead of showing this screen
	 * again.
	 */
	boolean needsRefresh;
	/**
	 * Set true in initData and onRestart, and false in onStop.
	 */
	boolean isForeground;
	Thread workerThread;
	Thread secondaryThread;

	SystemApi systemApi;
	LockService lockService;
	TicketOperations ticketOperations;
	ContactService contactService;
	TicketInfoRepository ticketDao;
	TicketOrderService orderService;
	com.renviza.soltezo.dialog.PriceDialog payDialog;

	Runnable submitOrderRunnable = new SubmitOrderRunnable(this);
	Runnable confirmOrderRunnable = new ConfirmOrderRunnable(this);
	Runnable updateOrderRunnable = new UpdateOrderRunnable(this);
	Runnable queryOrderRunnable = new QueryOrderRunnable(this);
	Runnable ticketConfirmRunnable = new TicketConfirmRunnable(this);
	Runnable addContactRunnable = new AddContactRunnable(this);
	Runnable deleteContactsRunnable = new DeleteContactsRunnable(this);
	Runnable saveOrderRunnable = new SaveOrderRunnable(this);
	/**
	 * onActivityResult sends message 4 here after a successful payment.
	 */
	Handler payHandler = new ContactActivityHandler(ContactActivity.this);

	/**
	 * Each extra is read only if its key is present; a missing key leaves the Java default. For
	 * example, with no IsRealName the flag stays 0, so the screen runs in single-contact mode.
	 */
	final private void initData() {
		passengers = new HashMap<String, ContactInfo>();

		isForeground = true;
		systemApi = new SystemApi(this);
		lockService = new LockService(this);
		ticketDao = new TicketInfoRepository(this);
		orderService = new TicketOrderService(this);
		ticketOperations = new TicketOperations(this);
		contactService = new ContactService(this);

		this.contactInfo = new ContactInfo();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("FullCount")) {
				fullCount = bundle.getInt("FullCount");
			}
			if (bundle.containsKey("HalfCount")) {
				halfCount = bundle.getInt("HalfCount");
			}
			if (bundle.containsKey("FreeCount")) {
				freeCount = bundle.getInt("FreeCount");
			}
			if (bundle.containsKey("TicketPrice")) {
				ticketPrice = bundle.getFloat("TicketPrice");
			}
			if (bundle.containsKey("IsRealName")) {
				isRealName = bundle.getInt("IsRealName");
			}
			if (bundle.containsKey("StartName")) {
				startName = bundle.getString("StartName");
			}
			if (bundle.containsKey("EndName")) {
				endName = bundle.getString("EndName");
			}
		}
	}
    //切换联系人列表
	final void setListVisible(boolean isList) {
		// List mode shows the selection list with its confirm, cancel and delete buttons and hides
		// the add form. Form mode is the reverse, and topLayout goes INVISIBLE rather than GONE,
		// so it still takes up layout space.
		if (isList) {
			this.deleteButton.setVisibility(View.VISIBLE);
			this.topLayout.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.VISIBLE);
			this.formLayout.setVisibility(View.GONE);
			this.bottomLayout.setVisibility(View.GONE);
			this.confirmButton.setVisibility(View.VISIBLE);
			this.cancelButton.setVisibility(View.VISIBLE);
		} else {
			this.deleteButton.setVisibility(View.GONE);
			this.topLayout.setVisibility(View.INVISIBLE);
			this.listView.setVisibility(View.GONE);
			this.formLayout.setVisibility(View.VISIBLE);
			this.bottomLayout.setVisibility(View.VISIBLE);
			this.confirmButton.setVisibility(View.GONE);
			this.cancelButton.setVisibility(View.GONE);
		}
	}

	private void bindViews() {
		topLayout = (LinearLayout) findViewById(R.id.contact_pick_title_box);
		saveButton = (Button) findViewById(R.id.save_button);
		switchToListButton = (Button) findViewById(R.id.switch_button);
		formLayout = (LinearLayout) findViewById(R.id.contact_pick_list_box);
		bottomLayout = (LinearLayout) findViewById(R.id.contact_pick_button_box);
		countText = (TextView) findViewById(R.id.adult_count);
		contactLabel = (TextView) findViewById(R.id.contact_title);
		listView = (ListView) findViewById(R.id.contact_list_view);
		mobileText = (TextView) findViewById(R.id.pay_status);
		certTypeButton = (Button) findViewById(R.id.cert_type);
		nameText = (TextView) findViewById(R.id.contact_needled);
		certNoText = (TextView) findViewById(R.id.cert_no_needled);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		deleteButton = (Button) findViewById(R.id.delete_button);
		// With no current MainActivity, this opens MyTicketActivity and finishes. finish() only
		// schedules teardown, so onCreate still goes on to initCounts and bindListeners.
		if (MainActivity.currentActivity == null) {
			Intent intent = new Intent(this, MyTicketActivity.class);
			startActivity(intent);
			finish();
		}
	}
    //初始化成人数、成人或联系人
	private void initCounts() {
		if (isRealName == 1) {
			// Free tickets are not counted here: 2 full plus 1 half shows "3", whatever freeCount
			// is.
			this.countText.setText(new StringBuilder(String.valueOf(fullCount + halfCount)).toString());
		} else {
			// Without real-name checks, only one contact is needed, so the count is fixed at 1 and
			// the label is changed.
			this.countText.setText("1");
			this.contactLabel.setText("联系人");
		}
		loadPassengers();
	}

	private void bindListeners() {
		this.saveButton.setOnClickListener(this);
		this.switchToListButton.setOnClickListener(this);

		this.certNoText.setOnFocusChangeListener(new MobileFocusListener(this));
		this.nameText.setOnFocusChangeListener(new IdFocusListener(this));

		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.deleteButton.setOnClickListener(this);
		this.certTypeButton.setOnClickListener(this);
	}

	/**
	 * Copies the four inputs, trimmed, into the private fields that the save branch of onClick
	 * reads. passengerName comes from mobileText and mobile from nameText. The first failing check
	 * shows its toast and returns false: empty fields first, then the certificate number, then the
	 * phone.
	 */
	private boolean validateForm() {
		passengerName = this.mobileText.getText().toString().trim();
		certType = this.certTypeButton.getText().toString().trim();
		certNo = this.certNoText.getText().toString().trim();
		mobile = this.nameText.getText().toString().trim();
		if (TextUtils.isEmpty(passengerName) || TextUtils.isEmpty(certNo) || TextUtils.isEmpty(mobile)) {
			MessageUtil.showToastResId(this, R.string.tip_contact_empty, Toast.LENGTH_SHORT);
			return false;
		}
		// The certificate number is validated only when the chosen type text equals
		// R.string.text_type_of_id; other types accept any non-empty number.
		if (certType.equals(getString(R.string.text_type_of_id))) {
			if (!CertNoValidator.isValid(certNo)) {
				MessageUtil.showToastResId(this, R.string.tip_wrong_certno, Toast.LENGTH_SHORT);
				return false;
			}
		}
		if (!PhoneValidator.isValid(mobile)) {
			MessageUtil.showToastResId(this, R.string.tip_wrong_mobile, Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}

	/**
	 * The load runs as an asynchronous task, so the list fills in after this returns; offline,
	 * nothing is loaded.
	 */
	final void loadPassengers() {
		if (NetworkUtil.isNetworkAvailable(this, true)) {
			LoadFrequentContactsTask task = new LoadFrequentContactsTask(this);
			task.execute();
		}
	}

	/**
	 * Also finishes the search results screen when one is open, so it is not left behind
	 * MyTicketActivity.
	 */
	final void returnToMyTicket() {
		if (workerThread != null && workerThread.isAlive()) {
			workerThread.interrupt();
		}
		Intent intent = new Intent();
		intent.setClass(this, MyTicketActivity.class);
		startActivity(intent);
		this.finish();
		if(SearchTicketResultActivity.currentActivity!=null){
			SearchTicketResultActivity.currentActivity.finish();
		}
	}

	/**
	 * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing BuyTicketActivity forward instead of
	 * stacking a new one.
	 */
	public void exit(View source) {
		if (workerThread != null && workerThread.isAlive()) {
			workerThread.interrupt();
		}
		Intent intent = new Intent();
		intent.setClass(this, BuyTicketActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data!=null){
			String payResult = data.getExtras().getString("pay_result");
			if(payResult.equalsIgnoreCase("success")){
				payResultText = "success";
				payStatus = 1;
				payMessage = getString(R.string.text_refresh_status);
				payHandler.sendEmptyMessage(4);
			}else if(payResult.equalsIgnoreCase("fail")){
				// The dialog is dismissed and then shown again, so it reappears with the update
				// message even if it had already been closed.
				if (progressDialog != null) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					progressDialog.setMessage(getString(R.string.text_update_status));
					progressDialog.show();
				}
				if (workerThread != null && workerThread.isAlive()) {
					workerThread.interrupt();
				}
				workerThread = new Thread(confirmOrderRunnable);
				workerThread.start();
			}else if(payResult.equalsIgnoreCase("cancel")){
				if (progressDialog != null) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					progressDialog.setMessage(getString(R.string.text_update_status));
					progressDialog.show();
				}
				if (workerThread != null && workerThread.isAlive()) {
					workerThread.interrupt();
				}
				workerThread = new Thread(confirmOrderRunnable);
				workerThread.start();
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Does the same as exit before handing over to the default back handling.
		if (workerThread != null && workerThread.isAlive()) {
			workerThread.interrupt();
		}
		Intent intent = new Intent();
		intent.setClass(this, BuyTicketActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}

	@Override
	public void onClick(View source) {
		int id = source.getId();
		String message = "";
		String title = "";
		switch (id) {
		case R.id.save_button:
			if (NetworkUtil.isNetworkAvailable(this, true)) {
				if (validateForm()) {
					// The name must be all Chinese characters (U+4E00 to U+9FA5) or all ASCII
					// letters and digits, never a mix. For example, "张三" and "Li3" pass, but "张三a"
					// and "Li San" (with its space) fail.
					Pattern p = Pattern.compile("^([一-龥]+|[a-zA-Z0-9]+)$");
					if (p.matcher(passengerName).matches()) {
						contactInfo.CustID = MainActivity.currentUser.getServerId();
						contactInfo.CerNo = this.certNo;
						contactInfo.CerType = this.certType;
						contactInfo.Mobile = this.mobile;
						contactInfo.Name = this.passengerName;
						contactInfo.Addr = "cq";
						// The adding dialog is shown before the thread starts, so it is on screen
						// while addContactRunnable runs.
						addingDialog = ProgressDialog.show(this, null, "正在添加常用乘车人");
						new Thread(addContactRunnable).start();
					} else {
						MessageUtil.showToastResId(this, R.string.tip_wrong_contact_name, Toast.LENGTH_LONG);
					}
				}
			}
			break;

		case R.id.cert_type:
			String[] items = getResources().getStringArray(R.array.cert_types);
			ListDialog listdialog = new ListDialog(this, items, 7);
			listdialog.show();
			listdialog.setOnDismissListener(new SelectedContactDismissListener(this, listdialog));
			break;

		case R.id.switch_button:
			setListVisible(true);
			break;

		case R.id.delete_button:
			// Delete needs at least one selected passenger, and a network connection, before the
			// confirm dialog opens; DeleteContactClickListener acts on the confirmation.
			if (passengers != null && passengers.size() > 0) {
				if (NetworkUtil.isNetworkAvailable(this, true)) {
					title = this.getResources().getString(R.string.text_del_title);
					message = this.getResources().getString(R.string.text_del_msg);
					MessageDialog dialog = new MessageDialog(this, title, message);
					dialog.setConfirmCallback(new DeleteContactClickListener(this));
					dialog.show();
				}
			} else {
				MessageUtil.showToast(this, "请选择要删除的乘车人", Toast.LENGTH_SHORT);
			}
			break;

		case R.id.cancel_button:
			setListVisible(false);
			break;

		case R.id.confirm_button:
			if (isRealName == 1) {
				// The selection must match both the total and the split by type. Type 1 counts as
				// full and Type 2 as half; any other Type counts as neither, so it can never pass.
				// For example, with fullCount 2 and halfCount 1, three Type 1 passengers pass the
				// size check but fail the split (3 ≠ 2, 0 ≠ 1).
				int count = fullCount + halfCount;
				if (passengers == null || passengers.size() != count) {
					MessageUtil.showToast(this, "请选择" + count + "个乘车人", Toast.LENGTH_SHORT);
				} else {
					int fullType = 0;
					int halfType = 0;

					Iterator iter = passengers.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry entry = (Map.Entry) iter.next();
						String key = (String) entry.getKey();
						ContactInfo c = (ContactInfo) entry.getValue();
						if (c.Type == 1) {
							fullType++;
						} else if (c.Type == 2) {
							halfType++;
						}
					}
					if (fullCount != fullType || halfCount != halfType) {
						MessageUtil.showToast(this, "请选择" + fullCount + "张全票乘车人," + halfCount + "张半票乘车人", Toast.LENGTH_SHORT);
					} else {
						// Disabled only when the submit starts; offline, it stays usable.
						if (NetworkUtil.isNetworkAvailable(this, true)) {
							confirmButton.setClickable(false);
							if (progressDialog != null && progressDialog.isShowing()) {
								progressDialog.dismiss();
								progressDialog = null;
							}
							// Any older progress dialog is closed first. The new one can be
							// cancelled with back but not by touching outside it.
							progressDialog = ProgressDialog.show(this, "", getString(R.string.tip_cert_checking));
							progressDialog.setCancelable(true);
							progressDialog.setCanceledOnTouchOutside(false);
							if (workerThread != null && workerThread.isAlive()) {
								workerThread.interrupt();
							}
							workerThread = new Thread(submitOrderRunnable);
							workerThread.start();
						}
					}
				}
			} else {
				// Without real-name checks, exactly one contact must be chosen; the return leaves
				// onClick straight away.
				if (passengers == null || passengers.size() != 1) {
					MessageUtil.showToast(this, "请选择1个联系人", Toast.LENGTH_SHORT);
					return;
				} else {
					if (NetworkUtil.isNetworkAvailable(this, true)) {
						confirmButton.setClickable(false);
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
							progressDialog = null;
						}
						progressDialog = ProgressDialog.show(this, "", getString(R.string.tip_cert_checking));
						progressDialog.setCancelable(true);
						progressDialog.setCanceledOnTouchOutside(false);
						if (workerThread != null && workerThread.isAlive()) {
							workerThread.interrupt();
						}
						workerThread = new Thread(submitOrderRunnable);
						workerThread.start();
					}
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android rejects it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_contact);

		initData();
		bindViews();
		initCounts();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (payDialog != null && payDialog.isShowing()) {
			payDialog.dismiss();
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (addingDialog != null && addingDialog.isShowing()) {
			addingDialog.dismiss();
		}
		if (workerThread != null && workerThread.isAlive()) {
			workerThread.interrupt();
		}
		if (secondaryThread != null && secondaryThread.isAlive()) {
			secondaryThread.interrupt();
		}
	}

	@Override
	protected void onPause() {
		this.focusState = -1;
		super.onPause();
	}

	@Override
	protected void onRestart() {
		this.isForeground = true;
		// needsRefresh skips the normal restart and redirects to the ticket list instead.
		if (needsRefresh) {
			if (workerThread != null && workerThread.isAlive()) {
				workerThread.interrupt();
			}
			Intent intent = new Intent();
			intent.setClass(this, MyTicketActivity.class);
			startActivity(intent);
			finish();
		}
		super.onRestart();
	}

	@Override
	protected void onStop() {
		this.isForeground = false;
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Redirects only when payDialog exists, is no longer showing, and focusState is still 0.
		// This is the same exit path as returnToMyTicket.
		if (payDialog != null) {
			if (!payDialog.isShowing()) {
				if (this.focusState == 0) {
					if (workerThread != null && workerThread.isAlive()) {
						workerThread.interrupt();
					}
					Intent intent = new Intent();
					intent.setClass(this, MyTicketActivity.class);
					startActivity(intent);
					finish();

					if (SearchTicketResultActivity.currentActivity != null)
						SearchTicketResultActivity.currentActivity.finish();
				}
			}
		}
		super.onWindowFocusChanged(hasFocus);

	}
}
