/*
 * Holds three resource ids for one animal: a small drawable, a large drawable and a raw sound. It
 * is Serializable so MainFragment can put it into a Bundle and DetailedView can read it back with
 * getSerializable.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds;

import java.io.Serializable;

public class Animal implements Serializable {

    private Integer smallImgUri;
    private Integer bigImgUri;
    private Integer soundUri;

    public Animal(Integer smallImgUri, Integer bigImgUri, Integer soundUri) {
        this.smallImgUri = smallImgUri;
        this.bigImgUri = bigImgUri;
        this.soundUri = soundUri;
    }



    public Integer getSoundUri() {
        return soundUri;
    }


    public Integer getSmallImgUri() {
        return smallImgUri;
    }

    public void setSmallImgUri(Integer smallImgUri) {
        this.smallImgUri = smallImgUri;
    }

    public Integer getBigImgUri() {
        return bigImgUri;
    }

    public void setBigImgUri(Integer bigImgUri) {
        this.bigImgUri = bigImgUri;
    }
}
