/*
 * Places a point at a fixed distance from an origin. It rotates the vector {distance, 0, 0}
 * through up to three angles in degrees and then adds the origin.
 */
package com.dalneto.fancyclient.api.util;

/**
 * An angle, an origin and a distance give a point. 角度、原點、距離求座標
 */
public class LocationUtil {

    /**
     * The point at distance from origin in the horizontal plane, at the given yaw (degrees).
     * @return {x, y, z}
     */
    public static double[] rotateY(double angle, double[] origin, double distance){
        // For example, angle 90 with origin {0,0,0} and distance 1 gives about {0, 0, 1}, while
        // angle 0 gives {1, 0, 0}.
        return rotateXYZ(0, angle, 0, origin, distance);
    }

    /**
     * The point {distance, 0, 0} rotated about X, then Y, then Z (degrees), moved to origin.
     * @return {x, y, z}
     */
    public static double[] rotateXYZ(double angleX, double angleY, double angleZ, double[] origin, double distance){
        double x = distance;
        double y = 0;
        double z = 0;
        double t;
        //X
        double rad = Math.toRadians(angleX);
        // t holds the new y until z has been computed from the old y. Each axis step uses t this
        // way, because writing the first coordinate directly would feed the rotated value into the
        // second formula.
        t = y * Math.cos(rad) - z * Math.sin(rad);
        z = y * Math.sin(rad) + z * Math.cos(rad);
        y = t;
        //Y (same sense as rotateY)
        rad = Math.toRadians(angleY);
        t = x * Math.cos(rad) - z * Math.sin(rad);
        z = x * Math.sin(rad) + z * Math.cos(rad);
        x = t;
        //Z
        rad = Math.toRadians(angleZ);
        t = x * Math.cos(rad) - y * Math.sin(rad);
        // For example, {1, 0, 0} rotated by angleZ 90 becomes about {0, 1, 0}.
        y = x * Math.sin(rad) + y * Math.cos(rad);
        x = t;
        // The origin must have at least three elements; it is only read, never changed.
        return new double[]{origin[0] + x, origin[1] + y, origin[2] + z};
    }
}
