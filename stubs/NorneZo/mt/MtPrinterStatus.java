// Stand-in for the printer SDK's MT-series status bean (NorneZo.mt.MtPrinterStatus); state codes are
// those of NorneZo.mt.MtPrinterState (1 temperature too high ... 8 normal, 9 mileage ended).
package NorneZo.mt;

public class MtPrinterStatus {
    private int state;
    private final int mode;
    private final int density;
    private final int extra1;
    private final int battery;
    private final int extra2;
    private final boolean batteryRecycled;
    private final boolean batteryCharging;

    public MtPrinterStatus(int state, byte mode, byte density, byte extra1, byte battery, byte extra2,
                           boolean batteryRecycled, boolean batteryCharging) {
        this.state = state;
        this.mode = mode & 0xff;
        this.density = density & 0xff;
        this.extra1 = extra1 & 0xff;
        this.battery = battery & 0xff;
        this.extra2 = extra2 & 0xff;
        this.batteryRecycled = batteryRecycled;
        this.batteryCharging = batteryCharging;
    }

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getMode() { return mode; }
    public int getDensity() { return density; }
    public int getBattery() { return battery; }
    public boolean isBatteryRecycled() { return batteryRecycled; }
    public boolean isBatteryCharging() { return batteryCharging; }

    public boolean isTempTooHigh() { return state == 1; }
    public boolean isPowerLow() { return state == 2; }
    public boolean isUncap() { return state == 3; }
    public boolean isCarbonMiss() { return state == 4; }
    public boolean isPaperLoss() { return state == 6; }
    public boolean isPaperError() { return state == 7; }
    public boolean isNormal() { return state == 8; }

    @Override
    public String toString() {
        return "MtPrinterStatus{state=" + state + ", mode=" + mode + ", density=" + density + ", battery=" + battery
                + ", extra=" + extra1 + "/" + extra2 + ", recycled=" + batteryRecycled + ", charging=" + batteryCharging + "}";
    }
}
