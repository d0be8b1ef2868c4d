/*
 * Carries one page of type-T results with the page size and the total line count.
 */
package com.e3s3.smarttourismjt.android.model.bean;

import java.util.List;

public class BasePagingBean<T> {
  private List<T> mList;
  private int mSumPage = 0;
  private int mPageSize = 0;
  private long mSumLine = 0;

  /**
   * Recomputes and stores the page count on each call. setPageSize must be non-zero first, since 0
   * makes the % throw. For example, 25 lines with size 10 gives 25 % 10 = 5 > 0, so 2 + 1 = 3.
   */
  public int getSumPage() {
    // pages needed to hold all lines, rounding up a partial last page
    mSumPage = (int) (mSumLine % mPageSize > 0 ? mSumLine / mPageSize + 1 : mSumLine / mPageSize);
    return mSumPage;
  }

  public int getPageSize() {
    return mPageSize;
  }

  public void setPageSize(int pageSize) {
    mPageSize = pageSize;
  }

  public long getSumLine() {
    return mSumLine;
  }

  public void setSumLine(long sumLine) {
    mSumLine = sumLine;
  }

  public List<T> getList() {
    return mList;
  }

  public void setList(List<T> list) {
    mList = list;
  }

}
