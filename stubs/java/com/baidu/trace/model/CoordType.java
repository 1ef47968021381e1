// Stand-in for the Baidu track SDK (com.baidu.trace.model.CoordType): coordinate systems of track positions.
package com.baidu.trace.model;

public enum CoordType { bd09ll }
