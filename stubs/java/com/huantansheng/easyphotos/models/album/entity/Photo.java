// Stand-in for EasyPhotos' Photo: one picked image or video: its file name, local file path,
// MIME type and (videos) duration in ms.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String name;
    public String path;
    public String type;
    public long duration;

    public Photo(String name, String path, String type, long duration) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.duration = duration;
    }
}
