/*
 * Holds one order book snapshot: the market code, the ask and bid totals, and a list of
 * OrderBookUnit price levels, all set through setters. getOrderBookUnitItems turns the units into
 * display rows for one side. Each row carries its percent distance from a base price and the
 * largest size found on either side. parsePrice formats a price string according to the market
 * prefix of the code.
 */
package sylerio.isi.com.sylerio.beans.websocket;

import sylerio.isi.com.sylerio.utils.Dlog;

import java.util.ArrayList;
import java.util.List;

public class OrderBook {

	String type;
	String code;
	String timestamp;
	String  total_ask_size;
	String  total_bid_size;
	List<OrderBookUnit> orderbook_units;
	String stream_type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getTotal_ask_size() {
		return total_ask_size;
	}

	public void setTotal_ask_size(String total_ask_size) {
		this.total_ask_size = total_ask_size;
	}

	public String getTotal_bid_size() {
		return total_bid_size;
	}

	public void setTotal_bid_size(String total_bid_size) {
		this.total_bid_size = total_bid_size;
	}

	public List<OrderBookUnit> getOrderbook_units() {
		return orderbook_units;
	}

	public void setOrderbook_units(List<OrderBookUnit> orderbook_units) {
		this.orderbook_units = orderbook_units;
	}

	public String getStream_type() {
		return stream_type;
	}

	public void setStream_type(String stream_type) {
		this.stream_type = stream_type;
	}

	/**
	 * Makes two passes. The first finds the largest bid or ask size over every unit; the second
	 * builds one row per unit, and any type other than "ask" gives bid rows. With basePrice 100
	 * and an ask price of 101, the change is ((101-100)/100)*100, formatted "1.00". A bad size
	 * string or a null units list is caught and logged, and the rows built so far (possibly none)
	 * are returned.
	 */
	public List<OrderBookItem> getOrderBookUnitItems(double basePrice, String type){
		List<OrderBookItem> orderBookItems = new ArrayList<>();
		try
		{
			double max_size = 0;
			for(OrderBookUnit orderBookUnit : this.getOrderbook_units()){
				max_size = Math.max(Math.max(max_size, Double.parseDouble(orderBookUnit.getBid_size())), Double.parseDouble(orderBookUnit.getAsk_size()));
			}
			for(OrderBookUnit orderBookUnit : this.getOrderbook_units()){
				if(type.equals("ask"))
					orderBookItems.add(new OrderBookItem(orderBookUnit.getAsk_price(), orderBookUnit.getAsk_size(), String.format("%.2f", ((orderBookUnit.getAsk_price()-basePrice)/basePrice)*100), max_size, "ask"));
				else
					orderBookItems.add(new OrderBookItem(orderBookUnit.getBid_price(), orderBookUnit.getBid_size(), String.format("%.2f", ((orderBookUnit.getBid_price()-basePrice)/basePrice)*100), max_size, "bid"));
			}
		}
		catch(Exception e)
		{
			Dlog.e(e.getMessage());
		}
		return orderBookItems;
	}


	public String parsePrice(String price)
	{
		// Takes the code's part before "-": "BTC-ETH" gets eight decimals. Other markets get two
		// decimals below 100, so "12.345" becomes "12.35", and none from 100 up, so "12345.6"
		// becomes "12346".
		if(this.getCode().split("-")[0].equals("BTC"))
		{
			// Multiplying and then dividing by 100000000 leaves the value as it was; the %.8f
			// format does the rounding to eight places.
			return String.format("%.8f", ((Double.parseDouble(price)*100000000)/100000000));
		}
		else
		{
			if(Double.parseDouble(price) < 100)
				return String.format("%.2f", Double.parseDouble(price));
			else
				return String.format("%.0f", Double.parseDouble(price));
		}
	}

	@Override
	public String toString() {
		return "OrderBook [type=" + type + ", code=" + code + ", timestamp=" + timestamp + ", total_ask_size="
				+ total_ask_size + ", total_bid_size=" + total_bid_size + ", orderbook_units=" + orderbook_units
				+ ", stream_type=" + stream_type + "]";
	}






}
