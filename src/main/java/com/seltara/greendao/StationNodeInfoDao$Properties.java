package com.seltara.greendao;
