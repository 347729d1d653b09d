/*
 * Declares an empty manager class with no fields or methods.
 */
package com.dalneto.fancyclient.manager;

public class WorldManger {

}
