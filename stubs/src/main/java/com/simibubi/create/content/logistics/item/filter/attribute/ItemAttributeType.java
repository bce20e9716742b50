// Stand-in for Create's ItemAttributeType.
package com.simibubi.create.content.logistics.item.filter.attribute;

// A kind of filter attribute, kept in Create's item attribute type registry.
public interface ItemAttributeType {
    ItemAttribute createAttribute();
}
