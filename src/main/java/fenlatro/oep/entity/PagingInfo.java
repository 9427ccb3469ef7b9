/*
 * Wraps one page of content of any type together with its page index, its page size and the total
 * count across all pages.
 */
package fenlatro.oep.entity;

public class PagingInfo<T> {
    private T Content;
    /**
     * The three counters default to 0, so an unset PagingInfo reports an empty page of size 0 with
     * nothing in total.
     */
    private int PageIndex = 0;
    private int PageSize = 0;
    private int TotalCount = 0;

    public T getContent() {
        return this.Content;
    }

    public void setContent(T Content) {
        this.Content = Content;
    }

    public int getPageIndex() {
        return this.PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return this.TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
}
