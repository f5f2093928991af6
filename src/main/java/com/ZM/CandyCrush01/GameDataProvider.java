/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.ZM.CandyCrush01;

public class GameDataProvider
{

}
