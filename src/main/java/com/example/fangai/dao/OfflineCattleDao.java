/*
 * Keeps offline cattle records in a SQLite file named offlineCattle.db in the app's files
 * directory, in one table, offlineTb. The nested helper creates or upgrades that table, and the
 * constructor opens the database once. Every later query and write reuses that connection. Reads
 * turn cursors into OfflineCattle lists through OfflineCattle.build. Writes bind the record's
 * getters to placeholders by position. The type column groups records: '1' and '2' form one
 * category and '3' another.
 */
package com.example.fangai.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.fangai.bean.db.OfflineCattle;

import lib.common.util.CommonUtil;

import java.util.List;

/**
 *  描述：离线版个牛dao类
 *
 */
public class OfflineCattleDao {

    private static final String TAG = "OfflineCattleDao";
    /**
     * Comes from getReadableDatabase but also serves the execSQL writes. Android returns the same
     * writable database from that call unless the file can only be opened read-only.
     */
    private SQLiteDatabase db; // sqLite数据库

    public OfflineCattleDao(Context context){

        String path = context.getFilesDir().getAbsolutePath() + "/offlineCattle.db";
        // Passing version 2 means a new file goes through onCreate, whose table already has
        // baseId. A file still at version 1 goes through onUpgrade, which adds baseId instead.
        MySQLite helper = new MySQLite(context,path,null,2);
        db = helper.getReadableDatabase();
    }

    /**
     * 查询
     */
    public List<OfflineCattle> getAllOfflineCattle(String search,String classify){
        // The always-true "1=1" lets each optional filter below be appended with a plain " and"
        // without tracking whether a condition came first.
        String sql = "select * from offlineTb where 1=1 ";
        String[] args = null;
        // A null or empty search adds no condition and leaves args null, so rawQuery runs with no
        // bind arguments. For search "12" the bound value is "%12%", which matches a serialNumber
        // such as "A123". A % or _ typed into search also acts as a LIKE wildcard.
        if (CommonUtil.isNotEmpty(search)){
            sql = sql + " and serialNumber like ?";
            args = new String[]{"%" + search + "%"};
        }
        // classify "1" keeps types 1 and 2, and "2" keeps type 3. Any other value, like an empty
        // one, adds no type filter.
        if(CommonUtil.isNotEmpty(classify)){
            if (classify.equals("1")) {
                sql = sql + " and ( type = '1' or type = '2' )";
            } else if (classify.equals("2")) {
                sql = sql + " and type = '3' ";
            }
        }
        // Because _id is an autoincrement key, descending _id lists the most recently inserted
        // rows first.
        sql = sql + " order by _id desc";
        Log.e(TAG,"查询的sql语句"+sql);
        List<OfflineCattle> list = OfflineCattle.build(db.rawQuery(sql,args));
        return list;
    }

    /**
     * 根据牛id查询type为3的离线牛
     */
    public OfflineCattle getSingleOfflineCattleByCattleId(String cattleId) {
        // A result of zero rows and a result of several rows both give null, so a cattleId stored
        // twice with type '3' is treated like a missing one.
        String sql = "select * from offlineTb where cattleId = ? and type = '3' ";
        List<OfflineCattle> list = OfflineCattle.build(db.rawQuery(sql,new String[]{String.valueOf(cattleId)}));
        if(list.size() !=1) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 根据id查询单只牛信息
     */
    public OfflineCattle getSingleOfflineCattleById(String id){
        // _id is the primary key, so at most one row can match and a missing id yields null.
        String sql = "select * from offlineTb where _id = ?";
        List<OfflineCattle> list = OfflineCattle.build(db.rawQuery(sql,new String[]{String.valueOf(id)}));
        if(list.size() != 1){
            return null;
        }else {
            return list.get(0);
        }
    }

    /**
     * 插入一个新的离线版个体牛
     */
    public void add(OfflineCattle offlineCattle){

        // _id is left out so SQLite assigns it. The column list here and the params array below
        // must stay in the same order, position by position, because values bind by index.
        String sql = "insert into offlineTb (taskId,cattleId,section,weight," +
                "height,obliqueLength,crossSectionHeight,abdominalCircumference," +
                "labelImg,positiveImg,leftImg,rightImg,aroundMp4," +
                "bust,tubeCircumference,scrotumPerimeter,score,scoreUser," +
                "scoreTime,serialNumber,manageNum,calfSex,parity," +
                "varieties,coatColor,birthday,type,cacheTime,baseId)" +
                "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        Object[] params = new Object[]{
                offlineCattle.getTaskId(),offlineCattle.getCattleId(),offlineCattle.getSection(),offlineCattle.getWeight(),
                offlineCattle.getHeight(),offlineCattle.getObliqueLength(),offlineCattle.getCrossSectionHeight(),offlineCattle.getAbdominalCircumference(),
                offlineCattle.getLabelImg(),offlineCattle.getPositiveImg(),offlineCattle.getLeftImg(),offlineCattle.getRightImg(),offlineCattle.getAroundMp4(),
                offlineCattle.getBust(),offlineCattle.getTubeCircumference(),offlineCattle.getScrotumPerimeter(),offlineCattle.getScore(),offlineCattle.getScoreUser(),
                offlineCattle.getScoreTime(),offlineCattle.getSerialNumber(),offlineCattle.getManageNum(),offlineCattle.getCalfSex(),offlineCattle.getParity(),
                offlineCattle.getVarieties(),offlineCattle.getCoatColor(),offlineCattle.getBirthday(),offlineCattle.getType(),offlineCattle.getCacheTime(),offlineCattle.getBaseId()
        };
        db.execSQL(sql,params);
    }

    /**
     * 更新
     */
    public void update(OfflineCattle offlineCattle){

        // cacheTime is not in the SET list, so an update keeps the cache time written at insert.
        // The record's id fills the final placeholder in the WHERE clause.
        String sql = " update offlineTb set " +
                "taskId = ? , cattleId = ? , section = ? , weight = ? ," +
                "height = ? , obliqueLength = ? , crossSectionHeight = ? , abdominalCircumference = ? ," +
                "labelImg = ? , positiveImg = ? , leftImg = ? , rightImg = ? , aroundMp4 = ? , " +
                "bust = ? ,tubeCircumference = ? , scrotumPerimeter = ? , score = ? , scoreUser = ? , " +
                "scoreTime = ? ,serialNumber = ? , manageNum = ? , calfSex = ? , parity = ? , " +
                "varieties = ? , coatColor = ? ," +
                "birthday = ? , type = ? , baseId = ?  where _id = ? ";
        Object[] params = new Object[]{
          offlineCattle.getTaskId(),offlineCattle.getCattleId(),offlineCattle.getSection(),offlineCattle.getWeight(),
          offlineCattle.getHeight(),offlineCattle.getObliqueLength(),offlineCattle.getCrossSectionHeight(),offlineCattle.getAbdominalCircumference(),
          offlineCattle.getLabelImg(),offlineCattle.getPositiveImg(),offlineCattle.getLeftImg(),offlineCattle.getRightImg(),offlineCattle.getAroundMp4(),
          offlineCattle.getBust(),offlineCattle.getTubeCircumference(),offlineCattle.getScrotumPerimeter(),offlineCattle.getScore(),offlineCattle.getScoreUser(),
          offlineCattle.getScoreTime(),offlineCattle.getSerialNumber(),offlineCattle.getManageNum(),offlineCattle.getCalfSex(),offlineCattle.getParity(),
          offlineCattle.getVarieties(),offlineCattle.getCoatColor(),
          offlineCattle.getBirthday(),offlineCattle.getType(),offlineCattle.getBaseId(),offlineCattle.getId()
        };
        // An id that matches no row makes this statement change nothing and raises no error.
        db.execSQL(sql,params);
    }

    /**
     * 删除
     */
    public void delete(String id){

        String sql = " delete from offlineTb where _id = ?";
        // Deleting an id that does not exist changes no rows.
        db.execSQL(sql,new Object[]{String.valueOf(id)});
    }


    /**
     * Used only by the constructor to create or upgrade the file before the database is opened.
     */
    class MySQLite extends SQLiteOpenHelper{


        public MySQLite(Context context,String name,SQLiteDatabase.CursorFactory factory,int version) {
            super(context,name,factory,version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG,"onCreate: 创建数据表");

            // Every data column is stored as text, including measurements and scores.
            // AUTOINCREMENT stops deleted _id values from being reused, which keeps the
            // descending-_id ordering in insertion order.
            String sql = "create table offlineTb(" +
                    "_id integer primary key autoincrement , " +
                    "taskId varchar(255)," +
                    "cattleId varchar(255)," +
                    "section varchar(255)," +
                    "weight varchar(255)," +
                    "height varchar(255)," +
                    "obliqueLength varchar(255)," +
                    "crossSectionHeight varchar(255)," +
                    "abdominalCircumference varchar(255)," +
                    "labelImg varchar(255)," +
                    "positiveImg varchar(255)," +
                    "leftImg varchar(255)," +
                    "rightImg varchar(255)," +
                    "aroundMp4 varchar(255)," +
                    "bust varchar(255)," +
                    "tubeCircumference varchar(255)," +
                    "scrotumPerimeter varchar(255)," +
                    "score varchar(255)," +
                    "scoreUser varchar(255)," +
                    "scoreTime varchar(255)," +
                    "serialNumber varchar(255)," +
                    "manageNum varchar(255)," +
                    "calfSex varchar(255)," +
                    "parity varchar(255)," +
                    "varieties varchar(255)," +
                    "coatColor varchar(255)," +
                    "birthday varchar(255)," +
                    "type varchar(255)," +
                    "cacheTime varchar(255)," +
                    "baseId varchar(255)" +
                    ")";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs for any existing file below version 2 and adds baseId to the table already
            // there. Rows stored before the upgrade have a null baseId.
            Log.i(TAG,"onUpgrade: 升级");
            // 添加字段baseId
            String sql = "ALTER TABLE offlineTb ADD COLUMN baseId varchar(255)";
            db.execSQL(sql);
        }
    }
}
