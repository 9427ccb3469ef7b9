/*
 * Adds four name strings and a count to the LibBook fields, each with a plain getter and setter
 * and a null start value. Nothing here derives the names or the count from other fields, so
 * whoever builds the object must set them.
 */
package fenlatro.oep.entity;

public class LibBookVirtual extends LibBook {
	private String PublishingHouseName = null;
	private String ProducerName = null;
	private String BookBindingTypeName = null;
	private String BookLanguageTypeName = null;
	/**
	 * An Integer rather than int, so a count that was never set reads as null rather than zero.
	 */
	private Integer ActiveBookRepertoryCount = null;
	public String getPublishingHouseName() {
		return PublishingHouseName;
	}
	public void setPublishingHouseName(String publishingHouseName) {
		PublishingHouseName = publishingHouseName;
	}
	public String getProducerName() {
		return ProducerName;
	}
	public void setProducerName(String producerName) {
		ProducerName = producerName;
	}
	public String getBookBindingTypeName() {
		return BookBindingTypeName;
	}
	public void setBookBindingTypeName(String bookBindingTypeName) {
		BookBindingTypeName = bookBindingTypeName;
	}
	public String getBookLanguageTypeName() {
		return BookLanguageTypeName;
	}
	public void setBookLanguageTypeName(String bookLanguageTypeName) {
		BookLanguageTypeName = bookLanguageTypeName;
	}
	public Integer getActiveBookRepertoryCount() {
		return ActiveBookRepertoryCount;
	}
	public void setActiveBookRepertoryCount(Integer activeBookRepertoryCount) {
		ActiveBookRepertoryCount = activeBookRepertoryCount;
	}
	
}
