// Stand-in for EasyRollingNumber's ScrollingDigitalAnimation (com.newcaoguo.easyrollingnumber),
// which no reachable registry serves: a TextView that shows the number it is given, without the
// rolling animation.
package com.newcaoguo.easyrollingnumber.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollingDigitalAnimation extends AppCompatTextView {

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        setText(number);
    }
}
