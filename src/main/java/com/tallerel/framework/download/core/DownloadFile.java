package com.tallerel.framework.download.core;

/** A file being downloaded. */
public class DownloadFile {
}
