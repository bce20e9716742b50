package com.calritix.betterutils;

/**
 * Holds an optional address string for a nametag.
 **/
public interface NametagAddressHolder {

    void setNametagAddress(String address);

    String getNametagAddress();

}
