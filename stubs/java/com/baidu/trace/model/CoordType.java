// Stand-in for the Baidu Trace SDK (com.baidu.trace.model.CoordType): coordinate systems of track positions.
package com.baidu.trace.model;

public enum CoordType { bd09ll }
