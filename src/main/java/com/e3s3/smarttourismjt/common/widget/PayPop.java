package com.e3s3.smarttourismjt.common.widget;

import android.widget.PopupWindow;

/**
 * The payment popup; the balance payment screen keeps a field of it.
 */
public class PayPop extends PopupWindow {
}
