package com.synozo.dep.digitalengagementplatform.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The app's bottom bar. */
class BottomNavView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
