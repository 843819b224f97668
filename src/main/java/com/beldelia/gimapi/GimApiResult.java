package com.beldelia.gimapi;

/**
 * Immutable holder of gimapi results. outPtr and msgBuffPtr hold native addresses as ints.
 */
final class GimApiResult
{
	public final int rc;
	public final int cc;
	public final int outPtr;
	public final int msgBuffPtr;
	
	public GimApiResult(int rcPtr, int rcParmPtr, int outPtr, int msgBuffPtr)
	{
		this.rc = rcPtr;
		this.cc = rcParmPtr;
		this.outPtr = outPtr;
		this.msgBuffPtr = msgBuffPtr;
	}
}
