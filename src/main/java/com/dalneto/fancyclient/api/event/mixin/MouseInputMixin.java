/*
 * Hooks Minecraft's Mouse handler so that button presses and wheel scrolls reach the mod's
 * callback events first. Both injections run at the head of the vanilla method. Only a FAIL result
 * cancels the vanilla handling; PASS, SUCCESS and CONSUME all let it continue.
 */
package com.dalneto.fancyclient.api.event.mixin;

import com.dalneto.fancyclient.api.event.callback.MouseInputCallback;
import com.dalneto.fancyclient.api.event.callback.MouseScrollCallback;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.Mouse;
import net.minecraft.util.ActionResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mouse.class)
public class MouseInputMixin {
    //滑鼠位置(視窗像素)
    @Shadow
    private double x;
    @Shadow
    private double y;

    //持續監聽滑鼠按鍵
    @Inject(at = @At("HEAD"), method = "onMouseButton", cancellable = true)
    private void onMouseInput(long window, int button, int action, int mods, CallbackInfo info) {
        // The button number fills the callback's key slot, and the window handle is not passed on.
        ActionResult result = MouseInputCallback.EVENT.invoker().input(button, action, mods);
        if(result == ActionResult.FAIL) {
            info.cancel();
        }
    }

    //持續監聽滑鼠滾輪
    @Inject(at = @At("HEAD"), method = "onMouseScroll", cancellable = true)
    private void onMouseScroll(long window, double horizontal, double vertical, CallbackInfo info) {
        // The pointer is passed in GUI coordinates, window pixels divided by the scale factor, as
        // MouseListener computes them for clicks.
        double scale = MinecraftClient.getInstance().getWindow().getScaleFactor();
        // For example, a pointer at window x 640 with scale factor 2 is reported at 320. Only the
        // vertical amount is passed, so horizontal scrolling never reaches the listeners.
        ActionResult result = MouseScrollCallback.EVENT.invoker().scroll(x / scale, y / scale, vertical);
        if(result == ActionResult.FAIL) {
            info.cancel();
        }
    }
}
