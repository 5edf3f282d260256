// Stand-in for the host (Minecraft 1.20.1 MatrixStack): a stack of affine 3x4 transforms for drawing models.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4587 {
    /** Row-major 3x4 matrices; entries past depth are kept for reuse, so push does not allocate. */
    private final List<double[]> stack = new ArrayList<>(List.of(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0}));
    private int depth;

    public void push() {
        if (depth + 1 == stack.size()) stack.add(new double[12]);
        System.arraycopy(stack.get(depth), 0, stack.get(depth + 1), 0, 12);
        depth++;
    }

    public void pop() {
        if (depth == 0) throw new IllegalStateException("Matrix stack underflow");
        depth--;
    }

    public void translate(double x, double y, double z) {
        double[] m = stack.get(depth);
        for (int r = 0; r < 12; r += 4) m[r + 3] += m[r] * x + m[r + 1] * y + m[r + 2] * z;
    }

    public void scale(double x, double y, double z) {
        multiply(x, 0, 0, 0, y, 0, 0, 0, z);
    }

    public void rotateX(double radians) {
        double c = Math.cos(radians), s = Math.sin(radians);
        multiply(1, 0, 0, 0, c, -s, 0, s, c);
    }

    public void rotateY(double radians) {
        double c = Math.cos(radians), s = Math.sin(radians);
        multiply(c, 0, s, 0, 1, 0, -s, 0, c);
    }

    public void rotateZ(double radians) {
        double c = Math.cos(radians), s = Math.sin(radians);
        multiply(c, -s, 0, s, c, 0, 0, 0, 1);
    }

    /** Hands the point, moved by the current transform, to the consumer. */
    public void transform(class_4588 out, double x, double y, double z) {
        double[] m = stack.get(depth);
        out.vertex(m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7], m[8] * x + m[9] * y + m[10] * z + m[11]);
    }

    /** current = current * the 3x3 matrix (a b c / d e f / g h i). */
    private void multiply(double a, double b, double c, double d, double e, double f, double g, double h, double i) {
        double[] m = stack.get(depth);
        for (int r = 0; r < 12; r += 4) {
            double x = m[r], y = m[r + 1], z = m[r + 2];
            m[r] = x * a + y * d + z * g;
            m[r + 1] = x * b + y * e + z * h;
            m[r + 2] = x * c + y * f + z * i;
        }
    }
}
