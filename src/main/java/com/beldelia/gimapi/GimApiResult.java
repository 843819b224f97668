/*
 * Immutable holder for the four ints a native gimapi call returns, kept exactly as passed.
 */
package com.beldelia.gimapi;

final class GimApiResult
{
	public final int rc;
	public final int cc;
	public final int outPtr;
	public final int msgBuffPtr;
	
	public GimApiResult(int rc, int cc, int outPtr, int msgBuffPtr)
	{
		this.rc = rc;
		this.cc = cc;
		this.outPtr = outPtr;
		this.msgBuffPtr = msgBuffPtr;
	}
}
