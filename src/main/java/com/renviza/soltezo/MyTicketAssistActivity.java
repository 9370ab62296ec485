/*
 * Shows the details of the order held in MyTicketActivity.selectedTicket. onCreate builds the
 * repositories and remote helpers, then binds the views; that step either starts a CheckPayTask or
 * calls fillDetails directly, and listeners are attached last. fillDetails reads every seat of the
 * order from the local ticket table, fills the header, masks passenger data and picks the status
 * text and buttons. It also sums price, insurance, charge fee and refund into an HTML amount line.
 * Payment results come back through onActivityResult, which either messages the shared handler or
 * restarts statusThread with paySuccessRunnable.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renviza.soltezo.database.SchStationInfoRepository;
import com.renviza.soltezo.database.StationInfoRepository;
import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.database.UserInfoRepository;
import com.renviza.soltezo.remote.TicketOperations;
import com.renviza.soltezo.remote.TicketOrderService;
import com.renviza.soltezo.remote.TicketRemoteSync;
import com.renviza.util.BaseActivity;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.SchStationInfo;
import com.soltezo.greendao.StationInfo;
import com.soltezo.greendao.TicketInfo;
import com.soltezo.greendao.UserInfo;

import java.math.BigDecimal;
import java.util.List;

public class MyTicketAssistActivity extends BaseActivity{
	/**
	 * Set only when some, but not all, tickets of the order count as refunded.
	 */
	boolean isPartial=false;
	boolean isEnabled=true;
	TextView toggleText;
	TicketOperations ticketOperations;
	Handler uiHandler;
	Button payButton;
	TicketRemoteSync ticketSync;
	ListView ticketListView;
	private LinearLayout headerLayout;
	TicketInfoRepository ticketDao;
	private UserInfoRepository userInfoRepository;
	private SchStationInfoRepository schStationInfoRepository;
	TicketInfo firstTicket;
	private StationInfoRepository stationInfoRepository;
	List<TicketInfo> tickets;
	private TextView orderNoText;
	private TextView dateTimeText;
	private TextView schCodeText;
	private TextView originText;
	private TextView destText;
	private TextView gateText;
	private TextView statusText;
	private TextView countText;
	private TextView feeText;
	private TextView nameText;
	private TextView busTypeText;
	private TextView opTimeText;
	private LinearLayout refundLayout;
	private RelativeLayout gateLayout;
	private LinearLayout payLayout;
	private LinearLayout actionLayout;
	private RelativeLayout modeLayout;
	private ImageView modeIcon;
	private ImageView gateIcon;
	private TextView certNoText;
	private TextView telText;
	ScrollView scrollView;
	/**
	 * Natural height of the header layout, measured in bindViews with unspecified size limits.
	 */
	int headerHeight=0;
    String noteText="";
	String payMethod="";
	String payResult="";
	/**
	 * Becomes true in checkStation when the owning station's STETicket flag is "1"; nothing here
	 * sets it back to false.
	 */
	boolean isStationTicket=false;
	/**
	 * Price, insurance, charge fee and refund totals are accumulated ticket by ticket in
	 * fillDetails and rounded only when displayed.
	 */
	float totalPrice=0;
	float insuranceFee=0;
    private float chargeFee=0;
    private float refundAmount=0;
	/**
	 * True when the newest ticket's IsRealName field equals the string "true"; decides whether the
	 * masked passenger block stays visible.
	 */
	boolean isRealName=false;
	ProgressDialog progressDialog;
	boolean payRunning=false;
	boolean expanded=true;
	boolean scrollToTop=false;
	int retryCount=0;
	String payInfo;
	/**
	 * Set to 1, together with payResult and payMethod, when the payment screen reports success.
	 */
	int payType;
	TicketOrderService orderService;
	private Button clearButton;
	
    //获取支付状态
	private CheckPayTask payTask=null;
	
	
	/**
	 * Every repository and service is built from this activity. This must run before bindViews,
	 * because bindViews can call fillDetails, which reads ticketDao and the other repositories.
	 */
	private void initServices(){
		ticketDao=new TicketInfoRepository(this);
		uiHandler=new Handler();
		orderService=new TicketOrderService(this);
		ticketOperations=new TicketOperations(this);
		ticketSync=new TicketRemoteSync(this);
		userInfoRepository=new UserInfoRepository(this);
		schStationInfoRepository=new SchStationInfoRepository(this);
		stationInfoRepository=new StationInfoRepository(this);
	}
	
	
	
	/**
	 * Sizes a ListView so all its items show without scrolling. Each row is created by the adapter
	 * and measured with no size limit (0 is an unspecified spec). The heights are summed, plus one
	 * divider between each pair of rows. For example, three rows of 40 px with a 1 px divider give
	 * 120 + 2 = 122 px. The height is a snapshot, so later adapter changes need another call.
	 */
	void fitListHeight(ListView listView){
		ListAdapter adapter=listView.getAdapter();
		if(adapter==null){
			return;
		}
		int totalHeight=0;
		int count=adapter.getCount();
		for(int i=0;i<count;i++){
			View listItem=adapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight+=listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params=listView.getLayoutParams();
		// The divider count is one less than the row count.
		params.height=totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
		((ViewGroup.MarginLayoutParams)params).setMargins(10, 10, 10, 10);
		listView.setLayoutParams(params);
	}
	/**
	 * Rounds to one decimal place, half up, via BigDecimal. The float is converted at its exact
	 * binary value, so 12.25f, which is exactly representable, becomes 12.3. NaN or infinity makes
	 * the BigDecimal constructor throw, and the method then returns 0.
	 */
	private float roundOneDecimal(float oldfloat){
		float fl=0;
		try{
			BigDecimal bigDecimal=new BigDecimal(oldfloat);
			BigDecimal df = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
              fl=df.floatValue();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return fl;
	}
	/**
	 * Looks up all views, then decides how the order details get loaded.
	 */
	private void bindViews(){
		realNameLayout=(LinearLayout)findViewById(R.id.my_ticket_assist_layout_real_name);
		toggleText=(TextView)findViewById(R.id.full_text);
		orderNoText=(TextView)findViewById(R.id.order_id_text);
		opTimeText=(TextView)findViewById(R.id.last_op_time_text);
		dateTimeText=(TextView)findViewById(R.id.time_text);
		schCodeText=(TextView)findViewById(R.id.code_text);
		originText=(TextView)findViewById(R.id.origin_text);
		destText=(TextView)findViewById(R.id.dest_text);
		gateText=(TextView)findViewById(R.id.gate_text);
		statusText=(TextView)findViewById(R.id.status_text);
		countText=(TextView)findViewById(R.id.count_text);
		feeText=(TextView)findViewById(R.id.amount_text);
		nameText=(TextView)findViewById(R.id.name_text);
		busTypeText=(TextView)findViewById(R.id.bus_type_text);
		ticketListView=(ListView)findViewById(R.id.ticket_list_view);
		refundLayout=(LinearLayout)findViewById(R.id.refund_layout);
		headerLayout=(LinearLayout)findViewById(R.id.reservation_layout);
		gateLayout=(RelativeLayout)findViewById(R.id.gate_layout);
		payLayout=(LinearLayout)findViewById(R.id.pay_layout);
		actionLayout=(LinearLayout)findViewById(R.id.action_layout);
		modeLayout=(RelativeLayout)findViewById(R.id.mode_layout);
		modeIcon=(ImageView)findViewById(R.id.mode_icon);
		gateIcon=(ImageView)findViewById(R.id.gate_check_icon);
		iconImage=(ImageView)findViewById(R.id.icon_image);
		scrollView=(ScrollView)findViewById(R.id.ticket_assist_root);
		payButton=(Button)findViewById(R.id.refund_button);
		actionButton=(Button)findViewById(R.id.action_button);
		certNoText=(TextView)findViewById(R.id.cert_no_text);
		telText=(TextView)findViewById(R.id.tel_text);
		clearButton=(Button)findViewById(R.id.clear_order_button);
		// Without a selected ticket or a main activity there is nothing to show. The user is sent
		// back to the ticket list and this screen closes before any measuring or loading.
		if(MainActivity.currentActivity==null||MyTicketActivity.selectedTicket==null){
			Intent intent = new Intent(this,MyTicketActivity.class);
    		startActivity(intent);
    		finish();
    		return;
		}
		// Status 3 orders get the repay button right away, before the details load.
		if(MyTicketActivity.selectedTicket.getTKOrderStatus()==3){
			actionLayout.setVisibility(View.VISIBLE);
			actionButton.setText(getString(R.string.repay));
		}	
		// Unspecified measure specs let the header report its full natural height before layout.
		int w=View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h=View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		headerLayout.measure(w, h);
		headerHeight=headerLayout.getMeasuredHeight();
		
		// With a network connection and an order status other than 4 or 9, the pay status is
		// checked remotely by a CheckPayTask. Otherwise the details are filled straight from the
		// local table.
		if(NetworkUtil.isNetworkAvailable(this, false)&&MyTicketActivity.selectedTicket.getTKOrderStatus()!=4&&MyTicketActivity.selectedTicket.getTKOrderStatus()!=9)
		{
			payTask=new CheckPayTask(this);
			payTask.execute();
		}else{
			fillDetails();
		}
	}
	
	
	
	/**
	 * Fills every detail view from the local tickets of the selected order; when the query returns
	 * null or no rows, the views are left untouched.
	 */
	final void fillDetails(){
		// One row per seat of the order number, newest creation time first, so tickets.get(0) is
		// the most recent ticket.
		tickets=ticketDao.queryRaw(" where TKORDER_NO = '" + MyTicketActivity.selectedTicket.getTKOrderNo() + "' group by TKSEAT order by ORDER_CREATE_TIME desc");
		if(tickets!=null){
			// Runs before the totals so isStationTicket is set for this order's owning station.
			checkStation();
			int count=tickets.size();
			int refundedCount=0;
			if(count>0){
				firstTicket=tickets.get(0);
				if(firstTicket.getIsRealName().equals("true")){
					isRealName=true;
				}
				orderNoText.setText(firstTicket.getTKOrderNo());
				opTimeText.setText(firstTicket.getTKOpTime());
				// The schedule record is found by the ticket's schedule code. When it is found,
				// the bus type is shown, and a "滚动" schedule mode adds the round note after the
				// departure time.
				SchStationInfo schInfo=schStationInfoRepository.findByLocalCode(firstTicket.getTKSchCode());
                if(schInfo!=null){
					busTypeText.setText(schInfo.getSchBusType());
					if(schInfo.getSchMode().equals("滚动")){
						dateTimeText.setText(firstTicket.getTKDate() + " " + firstTicket.getTKTime()+getString(R.string.round_note));
					}else{
						dateTimeText.setText(firstTicket.getTKDate() + " " + firstTicket.getTKTime());
					}
				}else{
					// No schedule record, so the mode row and its icon are hidden and only date
					// and time are shown.
					modeLayout.setVisibility(View.GONE);
					modeIcon.setVisibility(View.GONE);
					dateTimeText.setText(firstTicket.getTKDate() + " " + firstTicket.getTKTime());
				}
				
				schCodeText.setText(firstTicket.getTKSchCode());
				originText.setText(firstTicket.getTKOwnerStationName());
				destText.setText(firstTicket.getTKDstName());
				// The gate row appears only for a real gate value; null, empty, "0" and the text
				// "null" all hide it.
				if(firstTicket.getTKCheckGate()!=null&&!firstTicket.getTKCheckGate().equals("")&&!firstTicket.getTKCheckGate().equals("0")&&!firstTicket.getTKCheckGate().equals("null")){
					gateLayout.setVisibility(View.VISIBLE);
					gateIcon.setVisibility(View.VISIBLE);
					gateText.setText(firstTicket.getTKCheckGate());
				}else{
					gateLayout.setVisibility(View.GONE);
					gateIcon.setVisibility(View.GONE);
				}
				
				// Real-name orders show their passenger's data, masked. Other orders hide the whole
				// block instead.
				if (isRealName) {
					//用户证件脱密处理
					String certNo=firstTicket.getCustCerNo();
					// An 18-character number keeps its first six and last four characters; the
					// eight in between become asterisks.
					if(certNo.length()==18){
						String returnStar= certNo.substring(6, 14) ;
						certNoText.setText(certNo.replace(returnStar, "********"));
					}else{
						certNoText.setText(certNo);
					}
					
					//用户手机脱密处理
					String mobile=firstTicket.getTKCustTel();
					// An 11-character number keeps its first three and last four characters, with
					// the four characters at indexes 3 to 6 masked.
					if(mobile.length()==11){
						String returnMask = mobile.substring(3, 7);
						telText.setText(mobile.replaceFirst(returnMask, "****"));
					}else{
						telText.setText(mobile);
					}
					
					// Without a contact name, the name comes from the local user whose code
					// matches the ticket's customer name; an unknown user yields an empty name.
					if(TextUtils.isEmpty(firstTicket.getContactName())){
						UserInfo userInfo=userInfoRepository.findByCode(firstTicket.getCustName());
						String userName="";
						if(userInfo!=null){
						   userName=userInfo.getName();
						}
						// The first character becomes "**", so a two-character name shows as "**"
						// followed by its second character; a one-character name is shown as is.
						if(userName.length()>1){
							String  returnXing=userName.substring(0,1);
							nameText.setText(userName.replaceFirst(returnXing, "**"));
						}else{
							nameText.setText(userName);
						}
					}else{
						String contactName=firstTicket.getContactName();
						if(contactName.length()>1){
							String  returnXing=contactName.substring(0,1);
							nameText.setText(contactName.replaceFirst(returnXing, "**"));
						}else{
							nameText.setText(contactName);
						}
					}
					
				}else{
					realNameLayout.setVisibility(View.GONE);
				}
				
				orderNoText.setText(firstTicket.getTKOrderNo());
				// The status text and visible buttons follow the newest ticket's order status
				// only, and unlisted statuses leave the text unchanged. The refund count below can
				// still override it.
				switch (firstTicket.getTKOrderStatus()) {
				case 1:
				case 6:
					// 订单超过10分钟未支付则视为失败
					if(System.currentTimeMillis()-DateTimeUtils.parseDateTimeOrZero(firstTicket.getTKOpTime()) > 600000L){
						// The expired order is marked status 3 on every seat and saved, so later
						// visits show it as failed without repeating the time check.
						firstTicket.setTKOrderStatus(3);
						for(int i=0;i<count;i++){
							TicketInfo ticketInstance=tickets.get(i);
							ticketInstance.setTKOrderStatus(3);
							ticketDao.update(ticketInstance);
						}
						actionLayout.setVisibility(View.VISIBLE);
						actionButton.setText(getString(R.string.repay));
						statusText.setText(getString(R.string.failure));
					}else{
						// Still within the payment window, so the pay area replaces the action and
						// gate rows.
						actionLayout.setVisibility(View.GONE);
						statusText.setText(getString(R.string.booked));
						payLayout.setVisibility(View.VISIBLE);
						gateLayout.setVisibility(View.GONE);
						gateIcon.setVisibility(View.GONE);
					}
					break;
				case 2:
					statusText.setText(getString(R.string.paying));
					break;
				case 3:
					statusText.setText(getString(R.string.failure));
					actionLayout.setVisibility(View.VISIBLE);
					actionButton.setText(getString(R.string.repay));
					break;
				case 5:
					statusText.setText(getString(R.string.payed));
					refundLayout.setVisibility(View.VISIBLE);
					break;
				case 7:
					statusText.setText(getString(R.string.my_ticket_apply_pay_for));
					break;
				case 8:
					statusText.setText(getString(R.string.my_ticket_pay_for_failed));
					break;
				case 9:
					statusText.setText(getString(R.string.tk_status_has_print_ticket));
					break;
				case 10:
					statusText.setText(getString(R.string.tk_status_apply_for_refund));
					break;
				case 12:
					statusText.setText(getString(R.string.tk_status_has_withdraw_order));
					break;
				case 13:
					statusText.setText(getString(R.string.tk_status_reback_money_failed));
					break;
				case 20:
					statusText.setText(getString(R.string.paying));
					break;
				default : 
					break;
				}
				// Sums money over all seats and decides on the change button and the refund count.
				for(int i=0;i<count;i++){
					TicketInfo ticketInstance=tickets.get(i);
                    totalPrice+=Float.valueOf(ticketInstance.getTKPrice());
                    // A non-zero charge fee means the seat was refunded with a deduction: the fee
                    // is added to chargeFee, and price minus fee is added to the refund. Without a
                    // fee, only status 4 counts the full price as refunded.
                    if(!TextUtils.isEmpty(ticketInstance.getTKChargeFee())&&!ticketInstance.getTKChargeFee().equals("0")){
                    	chargeFee+=Float.valueOf(ticketInstance.getTKChargeFee());
                    	if(!TextUtils.isEmpty(ticketInstance.getTKPrice())){
                    		refundAmount+=Float.valueOf(ticketInstance.getTKPrice())-Float.valueOf(ticketInstance.getTKChargeFee());
                    	}	
                    }else{
                    	if(ticketInstance.getTKOrderStatus()==4){
                    		refundAmount+=Float.valueOf(ticketInstance.getTKPrice());
	                  	}
                    }
                    // Insurance fees and bills are parallel comma-separated lists. All fees add to
                    // insuranceFee. For each returned bill in BackInsBill, the fee at the same
                    // index in TKInsBill is added to the refund. For example, fees "2,3", bills
                    // "a,b" and returned bills "b" add 5 to the insurance total and 3 to the
                    // refund.
                    if(!TextUtils.isEmpty(ticketInstance.getTKInsFee())){
                    	String[] backBills=null;
                    	if(!TextUtils.isEmpty(ticketInstance.getBackInsBill())){
                    		if(ticketInstance.getBackInsBill().contains(",")){
                    			backBills=ticketInstance.getBackInsBill().split(",");
                    		}else{
                    			backBills=new String[]{ticketInstance.getBackInsBill()};
                    		}
                    	}
                    	if(ticketInstance.getTKInsFee().contains(",")){
                    		for(String fee : ticketInstance.getTKInsFee().split(",")){
                    			insuranceFee+=Float.parseFloat(fee);
                    		}
                    	}else{
                    		insuranceFee+=Float.parseFloat(ticketInstance.getTKInsFee());
                    	}

                    	if(backBills!=null&&backBills.length>0){
							String[] fees=ticketInstance.getTKInsFee().split(",");
							String[] bills=ticketInstance.getTKInsBill().split(",");
							if(fees!=null&&bills!=null){
								for(String backBill : backBills){
									for(int j=0;j<bills.length;j++){
										if(backBill.equals(bills[j])){
											if(fees.length>j){
												if(!TextUtils.isEmpty(fees[j])){
													refundAmount+=Float.parseFloat(fees[j]);
												}
											}
											// Each returned bill is matched only to its first
											// equal entry.
											break;
										}
									}
								}
							}
                    	}
                    	
                    }
                    // The departure time is built from date, time and ":00". While it has not yet
                    // been reached and the ticket's TKStatus is 1, the action button offers a
                    // change.
                    if(System.currentTimeMillis()<=DateTimeUtils.parseDateTimeOrZero(ticketInstance.getTKDate()+" "+ticketInstance.getTKTime()+":00")&&ticketInstance.getTKStatus()==1){
                    	actionLayout.setVisibility(View.VISIBLE);
						actionButton.setText(R.string.change);
                    }
                    // Statuses 4 and 11 both count as refunded.
                    if(ticketInstance.getTKOrderStatus()==4||ticketInstance.getTKOrderStatus()==11){
                    	refundedCount++;
                    }
				}
				// When every seat is refunded, the refund text replaces the status text; a mix of
				// refunded and unrefunded seats marks the order as partial.
				if(refundedCount==count){
					statusText.setText(getString(R.string.refund));
				}else if(refundedCount!=0){
					isPartial=true;
					statusText.setText(getString(R.string.partial_refund));
				}
				countText.setText(String.valueOf(count));
				// Builds the amount line as HTML for Html.fromHtml. The total is price plus
				// insurance, so two seats at 50 with 2 insurance each show 104.0. When any seat is
				// refunded, the refund amount follows, and the charge fee is added only when it is
				// above zero. Otherwise the insurance total is shown if there is any.
				StringBuilder totalBuilder=new StringBuilder();
				totalBuilder.append("<big><font color='#CC4749'>\uffe5");
				totalBuilder.append(roundOneDecimal(totalPrice+insuranceFee));
				totalBuilder.append("元</font></big>");
				if(refundedCount>0){
					String detailText=getString(R.string.text_fee_detail);
					totalBuilder.append("<font color='#000000'>");
					totalBuilder.append(detailText);
					totalBuilder.append("</font>");
					totalBuilder.append("&nbsp;<font color='#CC4749'>");
					totalBuilder.append(roundOneDecimal(refundAmount)).append("元</font>");
					if(chargeFee>0){
						totalBuilder.append("<font color='#000000'>, 手续费:&nbsp;</font>");
						totalBuilder.append("<font color='#CC4749'>");
						totalBuilder.append(roundOneDecimal(chargeFee)).append("元</font>");
					}
					
				}else{
					if(insuranceFee>0){
						String detailText=getString(R.string.desc_insurance_fee);
						totalBuilder.append("<font color='#000000'>");
						totalBuilder.append(detailText);
						totalBuilder.append("</font>");
						totalBuilder.append("&nbsp;<font color='#CC4749'>");
						totalBuilder.append(roundOneDecimal(insuranceFee)).append("元</font>");
					}
				}
				feeText.setText(Html.fromHtml(totalBuilder.toString()));

                return;
			}
		}
	}
	
	
	/**
	 * Looks up the station that owns the selected ticket by its station code; an empty code or an
	 * unknown station leaves isStationTicket unchanged.
	 */
	private void checkStation(){
        if(!TextUtils.isEmpty(MyTicketActivity.selectedTicket.getTKOwnerStationCode())){
        	StationInfo stationInfo=stationInfoRepository.findByCode(MyTicketActivity.selectedTicket.getTKOwnerStationCode());
        	if(stationInfo!=null&&!TextUtils.isEmpty(stationInfo.getSTETicket())&&stationInfo.getSTETicket().equals("1")){
        		isStationTicket=true;
        	}
        }
        
	}
	
	
	
	/**
	 * Every listener receives this activity so it can reach the shared fields and views; the views
	 * must already be bound.
	 */
	private void bindListeners(){
		ticketListView.setOnItemClickListener(new TicketItemClickListener2(this));
		payButton.setOnClickListener(new PayClickListener(this));
		actionButton.setOnClickListener(new TicketActionClickListener(this));
		toggleText.setOnClickListener(new ToggleClickListener(this));
		clearButton.setOnClickListener(new ClearOrderClickListener(this));
	}


	/**
	 * Interrupts the status and query threads if they are still running, then closes the screen.
	 */
	public void exit(View v){
		if(statusThread!=null&&statusThread.isAlive()){
			statusThread.interrupt();
		}
		if(queryThread!=null&&queryThread.isAlive()){
			queryThread.interrupt();
		}
		this.finish();
	}

	/**
	 * Handles the payment screen's result from the "pay_result" extra. Success records the result,
	 * sets payType to 1 with the payment method label, and sends message 3 to handler. "fail" and
	 * "cancel" are handled the same way: the processing dialog is shown if one exists, and a fresh
	 * statusThread runs paySuccessRunnable. Any other value, or no data, does nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		//支付回调
		if(data!=null){
			Bundle bundle = data.getExtras();
			String payResultStr=bundle.getString("pay_result");
		    if(payResultStr.equalsIgnoreCase("success")){
		    	payResult="success";
		    	payType=1;
			    payMethod="手机支付";
			    handler.sendEmptyMessage(3);
			}else if(payResultStr.equalsIgnoreCase("fail")){
				if(progressDialog!=null){
					progressDialog.setMessage(getString(R.string.text_pay_processing));
					progressDialog.show();
				}
				// A still-running status thread is interrupted before the field is pointed at the
				// new one.
				if(statusThread!=null&&statusThread.isAlive()){
					statusThread.interrupt();
				}
				statusThread=new Thread(paySuccessRunnable);
				statusThread.start();
			}else if(payResultStr.equalsIgnoreCase("cancel")){
				if(progressDialog!=null){
					progressDialog.setMessage(getString(R.string.text_pay_processing));
					progressDialog.show();
				}
				if(statusThread!=null&&statusThread.isAlive()){
					statusThread.interrupt();
				}
				statusThread=new Thread(paySuccessRunnable);
				statusThread.start();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// Services come first because bindViews may call fillDetails, and views come before the
		// listeners that attach to them.
		setContentView(R.layout.my_ticket_assist);
		initServices();
		bindViews();
		bindListeners();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the poll counter and cancels a pending pay status task, allowing it to be
		// interrupted.
		pollCount=0;
		if(payTask!=null&&!payTask.isCancelled()){
			payTask.cancel(true);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The pay button is made clickable again whenever no progress dialog is showing.
		if(progressDialog==null||!progressDialog.isShowing()){
			payButton.setClickable(true);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	private LinearLayout realNameLayout;
	Object payLock=new Object();
	private Button actionButton;
	ImageView iconImage;
	int pollCount=0;
	/**
	 * These runnables are created when the activity object is constructed, before onCreate runs;
	 * each one receives this activity.
	 */
	Runnable pollRunnable=new AlipayPaymentRunnable(this);
	Runnable unlockRunnable=new TicketUnlockRunnable(this);
	Runnable deleteRunnable=new OrderDeleteRunnable(this);
	Runnable verifyRunnable=new BillPaymentRunnable(this);
	Runnable payInfoRunnable=new PayInfoLoadRunnable(this);
	Runnable scrollRunnable=new ScrollRunnable(this);
	Runnable paySuccessRunnable=new PaySuccessRunnable(this);
	/**
	 * statusThread runs paySuccessRunnable after a failed or cancelled payment; exit interrupts it
	 * and queryThread.
	 */
	Thread statusThread; 
	Thread queryThread; 
	Thread actionThread;
	Thread pollThread;
	Thread checkThread;
	Handler handler=new AssistHandler(this);
	
}
