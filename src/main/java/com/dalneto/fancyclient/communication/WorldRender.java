/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.dalneto.fancyclient.communication;

public class WorldRender {

}
