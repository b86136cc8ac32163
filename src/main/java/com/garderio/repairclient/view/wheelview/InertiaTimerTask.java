/*
 * Runs a fling on a WheelView as a repeated TimerTask. Each run moves the wheel's totalScrollY by
 * a step taken from the current velocity, slows the velocity by 20 and posts message 1000 to the
 * wheel's handler. Once the speed is 20 or less, it cancels the wheel's future and posts 2000
 * instead.
 */
package com.garderio.repairclient.view.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {

    final float velocityY;
    final WheelView wheelView;
    float currentVelocity;

    InertiaTimerTask(WheelView wheelview, float velocityY) {
        super();
        this.wheelView = wheelview;
        this.velocityY = velocityY;
        // Marks the velocity as not yet initialized
        this.currentVelocity = Integer.MAX_VALUE;

    }

    @Override
    public final void run() {
        // The first run clamps the speed to ±2000, so a velocityY of 3500 starts at 2000.
        if (this.currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(this.velocityY) > 2000F) {
                if (this.velocityY > 0.0F) {
                    this.currentVelocity = 2000F;
                } else {
                    this.currentVelocity = -2000F;
                }
            } else {
                this.currentVelocity = this.velocityY;
            }
        }

        if (Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20F) {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // At 2000 the step is 2000 * 10 / 1000 = 20, and positive velocity lowers totalScrollY.
        int offset = (int) ((this.currentVelocity * 10F) / 1000F);
        this.wheelView.totalScrollY = this.wheelView.totalScrollY - offset;

        if (!this.wheelView.isLoop) {
            float itemHeight = this.wheelView.itemHeightOuter;
            // Without looping, the scroll is clamped between -initPosition and (size - 1 -
            // initPosition) items. With 10 items, initPosition 3 and height 50, the limits are
            // -150 and 300. Hitting a limit sets velocity to ±40, which decays to ±20, so the next
            // run ends the fling.
            if (this.wheelView.totalScrollY <= (int) ((-this.wheelView.initPosition) * itemHeight)) {
                this.currentVelocity = 40F;
                this.wheelView.totalScrollY = (int) ((-this.wheelView.initPosition) * itemHeight);
            } else if (this.wheelView.totalScrollY >= (int) ((this.wheelView.items.size() - 1 - this.wheelView.initPosition) * itemHeight)) {
                this.wheelView.totalScrollY = (int) ((this.wheelView.items.size() - 1 - this.wheelView.initPosition) * itemHeight);
                this.currentVelocity = -40F;
            }
        }

        if (this.currentVelocity < 0.0F) {
            this.currentVelocity += 20F;
        } else {
            this.currentVelocity -= 20F;
        }
        this.wheelView.handler.sendEmptyMessage(1000);
    }
}
