// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.util.math.MatrixStack: a stack of
// model transforms.
package net.minecraft.client.util.math;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.Matrix4f;
import net.minecraft.util.math.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        Matrix4f model = new Matrix4f();
        model.loadIdentity();
        stack.add(new Entry(model));
    }

    public void translate(double x, double y, double z) {
        peek().model.multiplyByTranslation((float) x, (float) y, (float) z);
    }

    public void scale(float x, float y, float z) {
        peek().model.multiply(Matrix4f.scale(x, y, z));
    }

    public void multiply(Quaternion quaternion) {
        peek().model.multiply(quaternion);
    }

    public void push() {
        stack.addLast(new Entry(peek().model.copy()));
    }

    public void pop() {
        stack.removeLast();
    }

    public Entry peek() {
        return stack.getLast();
    }

    /**
     * Holds only the model matrix; Minecraft's entry also keeps a normal matrix that scale and
     * rotation update.
     */
    public static final class Entry {
        final Matrix4f model;

        Entry(Matrix4f model) {
            this.model = model;
        }

        public Matrix4f getModel() {
            return model;
        }
    }
}
