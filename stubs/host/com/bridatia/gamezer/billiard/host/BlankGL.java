// Stand-in for the device's GL driver: the GL10 handed to a renderer draws nothing and keeps only the texture names it gives out.
package com.bridatia.gamezer.billiard.host;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

final class BlankGL implements InvocationHandler {
	private int lastTexture;

	/** A new GL context: texture names start again from 1. */
	static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, new BlankGL());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
			case "glGenTextures":
				int[] textures = (int[]) args[1];
				for (int i = 0; i < (Integer) args[0]; i++) {
					textures[(Integer) args[2] + i] = ++lastTexture;
				}
				return null;
			case "equals":
				return proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			case "toString":
				return "BlankGL@" + Integer.toHexString(System.identityHashCode(proxy));
		}
		Class<?> type = method.getReturnType();
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}
}
