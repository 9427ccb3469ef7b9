package fenlatro.oep.entity;

/**
 * Send record extended with text for display. None of these values is derived from the inherited
 * fields inside this class.
 */
public class StdSmsSendVirtual extends StdSmsSend {
	private String StatusName = null;

	/**
	 * @return the statusName
	 */
	public String getStatusName() {
		return StatusName;
	}

	/**
	 * @param statusName the statusName to set
	 */
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}

	private String SenderName = null;

	/**
	 * @return the SenderName
	 */
	public String getSenderName() {
		return SenderName;
	}

	/**
	 * @param SenderName the SenderName to set
	 */
	public void setSenderName(String SenderName) {
		this.SenderName = SenderName;
	}

	/**
	 * Receivers and ReceiverNames are single strings. Any list format inside them is set by the
	 * caller; this class does not split or check them.
	 */
	private String Receivers = null;

	/**
	 * @return the Receivers
	 */
	public String getReceivers() {
		return Receivers;
	}

	/**
	 * @param Receivers the Receivers to set
	 */
	public void setReceivers(String Receivers) {
		this.Receivers = Receivers;
	}

	private String ReceiverNames = null;

	/**
	 * @return the ReceiverNames
	 */
	public String getReceiverNames() {
		return ReceiverNames;
	}

	/**
	 * @param ReceiverNames the ReceiverNames to set
	 */
	public void setReceiverNames(String ReceiverNames) {
		this.ReceiverNames = ReceiverNames;
	}

}
