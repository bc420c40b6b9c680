/*
 * Carries three prepayment values as Strings, with no numeric parsing, and prints them together
 * with the inherited response fields.
 */
package com.lanlatro.epark.http.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**@Description 停车预支付实体 */
public class PrepaymentEntity extends ResBase{

	private String deAmount;
	private String shouldpay;
	private String runtime;

	public String getDeAmount() {
		return deAmount;
	}

	public String getRuntime() {
		return runtime;
	}

	public String getShouldpay() {
		return shouldpay;
	}

	public void setDeAmount(String deAmount) {
		this.deAmount = deAmount;
	}

	public void setRuntime(String runtime) {
		this.runtime = runtime;
	}

	public void setShouldpay(String shouldpay) {
		this.shouldpay = shouldpay;
	}

	@Override
	public String toString() {
		// Prints this class's three fields first, then fields inherited from ResBase by name.
		// Removing one of those from ResBase breaks compilation here, and a new one is left out
		// until it is added to this string. Null fields print as null.
		return "PrepaymentEntity{" +
				"shouldpay='" + shouldpay + '\'' +
				", deAmount='" + deAmount + '\'' +
				", runtime='" + runtime + '\'' +
				", state=" + state +
				", msg='" + msg + '\'' +
				", resultmsg='" + resultmsg + '\'' +
				", code='" + code + '\'' +
				", sign='" + sign + '\'' +
				", totalCount='" + totalCount + '\'' +
				", u='" + u + '\'' +
				", t='" + t + '\'' +
				", v='" + v + '\'' +
				", ts=" + ts +
				", jsonStr='" + jsonStr + '\'' +
				", status=" + status +
				", prefix='" + prefix + '\'' +
				'}';
	}
}
