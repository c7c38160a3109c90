/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package io.zaldatec.armaykulkarni.CheckMate;

public final class Manifest {
  public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "io.zaldatec.armaykulkarni.CheckMate.permission.C2D_MESSAGE";
	}
}
