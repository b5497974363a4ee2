// Stand-in for the IndicatorSeekBar library (com.warkiz.widget.SeekParams): one progress change of an IndicatorSeekBar.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
