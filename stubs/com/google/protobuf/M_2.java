// Stand-in for protobuf-java's InvalidProtocolBufferException under the shrunk name the code catches.
package com.google.protobuf;

public class M_2 extends InvalidProtocolBufferException {
    public M_2(String message) {
        super(message);
    }
}
