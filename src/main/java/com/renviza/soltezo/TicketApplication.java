package com.renviza.soltezo;

import com.renviza.util.KdApplication;
import com.soltezo.greendao.TicketInfo;

import java.util.List;

/**
 * The application: KdApplication's start-up work, plus the ticket list MyTicketActivity loaded
 * last.
 */
public class TicketApplication extends KdApplication {
	private List<TicketInfo> ticketItems;

	public List<TicketInfo> getTicketItems() {
		return ticketItems;
	}

	public void setTicketItems(List<TicketInfo> ticketItems) {
		this.ticketItems = ticketItems;
	}
}
